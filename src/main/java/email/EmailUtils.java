/*
 * Opens an email draft in an external app, and shows a fallback message when no app can take it.
 * sendEmailViaExternalApp resolves and trims each text input, logs them, and validates the
 * recipient when one is given. It then builds an ACTION_SENDTO mailto intent and asks the package
 * manager which activities handle it. If the first match is a real app, it opens a chooser and
 * logs an analytics event tagged with the case. Otherwise, or if launching throws, the prepared
 * UiTask shows its message.
 */
package email;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.ResolveFlags;

import com.jeovanimartinez.androidutils.about.AboutActivity;

import java.util.List;

import controllers.BaseController;

import logging.DebugLog;
import kotlin.jvm.internal.Intrinsics;

import app.datastore.DataStoreLambdas;
import app.datastore.UiTask;

import numbers.InputHelpers;

import kotlin.text.StringsKt;

/**
 * Sends an email through an external app, with a fallback action when no such app is available.
 */
public final class EmailUtils extends BaseController {
    /**
     * Single shared instance; the constructor is protected.
     */
    public static final EmailUtils INSTANCE = new EmailUtils();

    protected EmailUtils() {
        super(0);
    }

    @Override
    public final String logTag() {
        return "EmailUtils";
    }

    public final void sendEmailViaExternalApp(
            AboutActivity appCompatActivity,
            String emailAddress,
            String subjectText,
            Integer contentText,
            Integer chooserTitleText,
            String sendEmailCase
    ) {
        String emailAddressTextResult;
        // A null address stays null throughout: no validation runs and the intent carries no
        // EXTRA_EMAIL.
        if (emailAddress == null) {
            emailAddressTextResult = null;
        } else {
            // resolveText turns each String or Integer input into text, and trim strips
            // surrounding whitespace before use.
            emailAddressTextResult = StringsKt.trim(InputHelpers.resolveText(appCompatActivity, emailAddress)).toString();
        }
        String subjectTextResult = StringsKt.trim(InputHelpers.resolveText(appCompatActivity, subjectText)).toString();
        String contentTextResult = StringsKt.trim(InputHelpers.resolveText(appCompatActivity, contentText)).toString();
        String chooserTitleTextResult = StringsKt.trim(InputHelpers.resolveText(appCompatActivity, chooserTitleText)).toString();
        String sendEmailCaseResult;
        // A blank case becomes "N/A"; e.g. "  " gives "N/A", while " about " gives "about".
        if (StringsKt.trim(sendEmailCase).toString().isEmpty()) {
            sendEmailCaseResult = "N/A";
        } else {
            sendEmailCaseResult = StringsKt.trim(sendEmailCase).toString();
        }

        DebugLog.logDebug(new StringBuilder("\n            EmailUtils > sendEmailViaExternalApp() Data\n            Recipient: ")
                .append(emailAddressTextResult).append("\n            Subject: ").append(subjectTextResult)
                .append("\n            Content: ").append(contentTextResult)
                .append("\n            Chooser Title: ").append(chooserTitleTextResult).append("\n            Case: ").append(sendEmailCaseResult)
                .append("\n            ").toString());

        if (emailAddressTextResult != null) {
            DataStoreLambdas.EMAIL_VALIDATOR.invoke(emailAddressTextResult);
        }
        // Built before the lookup so both failure paths below can show the same fallback for this
        // address.
        UiTask noEmailAppFallback = new UiTask(emailAddressTextResult, 2, appCompatActivity);

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a "mailto:" URI restricts matches to apps that handle email.
        emailIntent.setData(Uri.parse("mailto:"));
        if (emailAddressTextResult != null) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddressTextResult});
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectTextResult);
        emailIntent.putExtra(Intent.EXTRA_TEXT, contentTextResult);

        PackageManager packageManager = appCompatActivity.getPackageManager();
        List<ResolveInfo> externalEmailApps;
        // From API 33 the query flags come from ResolveFlags.matchDefaultOnly(). Earlier versions use
        // MATCH_DEFAULT_ONLY, which keeps only activities that accept CATEGORY_DEFAULT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            externalEmailApps = packageManager.queryIntentActivities(emailIntent, ResolveFlags.matchDefaultOnly());
        } else {
            externalEmailApps = packageManager.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
        }

        // An empty list, or a first match whose package is "com.android.fallback", counts as no
        // usable app.
        boolean haveExternalEmailApp = !externalEmailApps.isEmpty()
                && !Intrinsics.areEqual(externalEmailApps.get(0).activityInfo.packageName, "com.android.fallback");

        // Without a usable external email app, or if starting it fails, the fallback action runs.
        if (haveExternalEmailApp) {
            try {
                // The return below skips the fallback only when the chooser, bundle and logEvent
                // all succeed; any exception falls through to it.
                appCompatActivity.startActivity(Intent.createChooser(emailIntent, chooserTitleTextResult));
                Bundle params = new Bundle();
                params.putString("send_email_case", sendEmailCaseResult);
                logEvent("email_utils_send_email_external_app", params);
                return;
            } catch (Exception ignored) {
            }
        }
        noEmailAppFallback.showMessage();
    }
}
