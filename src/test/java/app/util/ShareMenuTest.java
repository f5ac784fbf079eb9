/*
 * Checks the receipt dialog, the share menu and the main-menu links out of the app. Before each
 * test, a TipCalculator is serialized to JSON into the tips preferences as the last tip, and the
 * main screen shows it when AppDriver starts the activity. Shared content is read back from the
 * chooser intent the activity started last, through sharedIntent. Native graphics mode is used so
 * that the share-as-image test can decode the PNG and check its size and pixels.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cytabex.tipcalculator.R;
import com.cytabex.tipcalculator.activities.MainActivity;

import calc.tip.TipCalculator;
import json.JsonSerializer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareMenuTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.cytabex.tipcalculator";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void storeTip() {
        // Amounts are compared as US text such as "$80.00", so the default locale is fixed first.
        Locale.setDefault(Locale.US);
        // A bill of 80 with a 15% tip is 80 + 12, which gives the $92.00 total that the
        // share-as-text test expects.
        storeTip(tip("80", 15, 2, 1));
    }

    private static TipCalculator tip(String bill, int tipPercent, int split, int rounding) {
        TipCalculator tip = new TipCalculator();
        tip.setTotalBillValue(new BigDecimal(bill));
        tip.setTipPercentage(new BigDecimal(tipPercent));
        tip.setSplitNumber(new BigDecimal(split));
        tip.setTotalToPayRoundingMode(rounding);
        return tip;
    }

    private void storeTip(TipCalculator tip) {
        // commit writes synchronously, so the tip is in place before the activity starts and reads
        // it.
        context.getSharedPreferences("tip.calculator_tips_data", Context.MODE_PRIVATE).edit()
                .putString("last_tip", new JsonSerializer().toJson(tip)).commit();
    }

    /** The ACTION_SEND intent inside the chooser the activity started last. */
    private static Intent sharedIntent(MainActivity main, String title) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // next intent that was started.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void receiptDialogShowsTheTipAndSharesIt() {
        // The 10% taxes are inside the 110 bill, leaving 100. With no tip on taxes, the tip is 15%
        // of 100, which is 15. The total is 125, or 62.50 for each of two people.
        TipCalculator tip = tip("110", 15, 2, 1);
        tip.tipOnTaxes = false;
        tip.setTaxes(2, new BigDecimal("10"));
        storeTip(tip);
        MainActivity main = AppDriver.startMain();
        main.binding.btnReceipt.performClick();
        AlertDialog dialog = AppDriver.latestAlertDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertEquals("Total bill: $110.00\nTaxes: $10.00 (10%)\nTip: $15.00 (15%)\nSplit between: 2 people"
                + "\nPer person: $62.50\nTotal to pay: $125.00", message);
        AppDriver.clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        String text = sharedIntent(main, "Share the receipt").getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is a "Receipt" heading and a blank line, followed by exactly the lines
        // the dialog shows.
        assertTrue(text, text.startsWith("Receipt\n\n" + message + "\n"));
    }

    @Test
    public void cannotBePaidMarksBlockReceiptAndShare() {
        // With rounding mode 3 this bill is flagged as one that cannot be paid. The error icon
        // shows, and the receipt button brings up the error message instead of the receipt.
        storeTip(tip("80.50", 0, 1, 3));
        MainActivity main = AppDriver.startMain();
        assertEquals(View.VISIBLE, main.binding.ivTotalFinalToPayErr1.getVisibility());
        main.binding.btnReceipt.performClick();
        assertEquals(context.getString(R.string.total_to_pay_err1_msg),
                ((TextView) AppDriver.latestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        main.binding.btnShare.performClick();
        // Share also stops at a dialog and starts no activity.
        assertTrue(AppDriver.latestAlertDialog().isShowing());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareAsTextSendsReceiptCreditsAndStoreLink() {
        MainActivity main = AppDriver.startMain();
        main.binding.btnShare.performClick();
        AppDriver.clickPopupItem(R.id.shareMenu_shareAsText);
        String text = sharedIntent(main, "Share the receipt").getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Receipt\n\nTotal bill: $80.00\n"));
        assertTrue(text, text.endsWith("Total to pay: $92.00\nWorked out with Tip Calculator for Android:\n"
                + STORE + "\n"));
    }

    @Test
    public void shareAsImageSharesThePngThroughTheProvider() throws Exception {
        MainActivity main = AppDriver.startMain();
        main.binding.btnShare.performClick();
        AppDriver.clickPopupItem(R.id.shareMenu_shareAsImage);
        Intent send = sharedIntent(main, "Share");
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the scheme and authority are compared, because the file part of the URI is not
        // fixed.
        assertEquals("content://com.example.tipcalculator.provider", uri.getScheme() + "://" + uri.getAuthority());
        // Left open: closing a provider stream needs java.io opened to Robolectric (surefire argLine).
        Bitmap image = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
        // Converts the dp margins below into pixels for the size checks.
        float density = context.getResources().getDisplayMetrics().density;
        // The container less the rows cut out (top menu; taxes card, as the tip is on taxes),
        // trimmed of its background margins, plus 1 px each side, 15dp left/right, 70dp above, 15dp below.
        int width = main.binding.layoutMainContainer.getWidth() + 2;
        int height = main.binding.layoutMainContainer.getHeight() + 2 - main.binding.layoutTopMenu.getHeight()
                - main.binding.cardTaxes.getHeight();
        // The padding around the content is 15dp on each side (30dp in total) across, and 70dp
        // above plus 15dp below (85dp in total) down. The remainder may fall up to 40dp short of
        // the container to allow for the trimmed margins.
        int contentWidth = image.getWidth() - Math.round(30 * density);
        int contentHeight = image.getHeight() - Math.round(85 * density);
        assertTrue(contentWidth <= width && contentWidth > width - 40 * density);
        assertTrue(contentHeight <= height && contentHeight > height - 40 * density);
        // The credit lines are drawn in the space above the receipt.
        int white = image.getPixel(2, image.getHeight() / 2);
        boolean credits = false;
        for (int x = 0; x < image.getWidth() && !credits; x++) {
            // The row 22dp down lies in the 70dp band above the receipt. Any pixel there that
            // differs from the background shows that credit text was drawn.
            credits = image.getPixel(x, Math.round(22 * density)) != white;
        }
        assertTrue(credits);
        assertEquals(1f, main.binding.btnTipAdd.getAlpha(), 0f); // the hidden controls show again

        // A cache directory that cannot hold the image: the error toast, the controls back.
        File images = new File(context.getCacheDir(), "images");
        // Removes the image written by the first share and then the directory itself. A plain file
        // named images is created in its place, so the next image cannot be written there.
        images.listFiles()[0].delete();
        images.delete();
        assertTrue(images.createNewFile());
        main.binding.btnShare.performClick();
        AppDriver.clickPopupItem(R.id.shareMenu_shareAsImage);
        assertEquals("The image could not be shared. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // Controls hidden for the capture are shown again on the failure path too.
        assertEquals(1f, main.binding.btnTotalBillEdit.getAlpha(), 0f);
        // Removes the blocking file from the cache directory.
        images.delete();
    }

    @Test
    public void rateAppOpensTheStorePageOrTheWebPageOrShowsTheToast() {
        MainActivity main = AppDriver.startMain();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_RateApp);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store app link is tried first.
        assertEquals("market://details?id=com.cytabex.tipcalculator", intent.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // The flags are compared through a mask, so other flags may also be set.
        assertEquals(flags, intent.getFlags() & flags);

        // Nothing handles either page: the toast.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_RateApp);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals("Unable to show the app on Google Play.", ShadowToast.getTextOfLatestToast());

        // Only a browser: the web page.
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse(STORE)), ShadowResolveInfo.newResolveInfo("Browser", "com.example.browser", "Browser"));
        // The market link still resolves to nothing, but the web address now resolves, so the app
        // falls back to it.
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_RateApp);
        assertEquals(STORE, Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        // The count stays at 1: only the toast from the previous step, with no new one.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void shareAppSendsTheMessageAndTheLink() {
        MainActivity main = AppDriver.startMain();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_ShareApp);
        assertEquals("Try Tip Calculator, a quick way to work out the tip and split the bill:\n\n" + STORE,
                sharedIntent(main, "Share the app").getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensTheDeveloperPageOrShowsTheToast() {
        MainActivity main = AppDriver.startMain();
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_MoreApps);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The developer page is opened directly as a web address.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", intent.getDataString());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_MoreApps);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals("Unable to show the list of apps on Google Play.", ShadowToast.getTextOfLatestToast());
    }
}
