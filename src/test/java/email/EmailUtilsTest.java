/*
 * Drives EmailUtils.sendEmailViaExternalApp from a Robolectric AboutActivity and checks three
 * outcomes. When a mail app resolves, a chooser wraps an ACTION_SENDTO intent. When none resolves,
 * a toast appears, plus a clipboard copy when an address is given. A malformed address throws an
 * IllegalArgumentException. Fake mail apps are registered through the shadow package manager, and
 * results are read from the shadow activity's started-intent queue, ShadowToast and the clipboard
 * service.
 */
package email;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cytabex.tipcalculator.R;
import com.jeovanimartinez.androidutils.about.AboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailUtilsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, created but
     * not started, which closeScreen destroys afterwards.
     */
    private final ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).create();
    private final AboutActivity activity = screen.get();

    @After
    public void closeScreen() {
        screen.destroy();
    }

    private void send(String address) {
        // The subject is passed with surrounding spaces, and the first test shows it arrives
        // trimmed as "Feedback".
        EmailUtils.INSTANCE.sendEmailViaExternalApp(activity, address, " Feedback ",
                R.string.share_app_msg, R.string.share_app_title, "about");
    }

    private void installMailApp(String packageName) {
        // Makes an activity of the given package answer a SENDTO intent with a bare mailto: URI;
        // the second test shows that the package name decides whether it counts as a mail app.
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:")), ShadowResolveInfo.newResolveInfo("Mail", packageName, "Compose"));
    }

    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Gives null when nothing was copied, which lets the no-app test tell the null-address
        // case from the copied one.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void sendsThroughAnEmailApp() {
        installMailApp("com.example.mail");
        send(" help@example.com ");
        // The chooser is the first intent started, and the e-mail intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share the app", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The URI stays a bare mailto:, and the address goes in EXTRA_EMAIL, trimmed of the spaces
        // given to send.
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"help@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_app_msg), email.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withoutAnEmailAppTheAddressIsCopied() {
        // With no mail app and a null address, a toast is shown but there is nothing to copy.
        send(null);
        assertEquals("No e-mail app is available to send the message.", ShadowToast.getTextOfLatestToast());
        assertNull(clipboardText());

        // The system's fallback activity does not count as an e-mail app.
        installMailApp("com.android.fallback");
        send("help@example.com");
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("No e-mail app is available. The address help@example.com has been copied to the clipboard.",
                ShadowToast.getTextOfLatestToast());
        assertEquals("help@example.com", clipboardText());
    }

    @Test
    public void anInvalidAddressIsRefused() {
        installMailApp("com.example.mail");
        // A malformed address throws before anything starts: the message quotes the address in
        // brackets, and no chooser or toast follows.
        assertEquals("The recipient's email address [help at example.com] is not a valid email",
                assertThrows(IllegalArgumentException.class, () -> send("help at example.com")).getMessage());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
