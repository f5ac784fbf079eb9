/*
 * Runs the remove-ads purchase from the main menu against BillingClientImpl's test store. Each
 * test sets that store's static setup result, next flow purchase and owned purchases, and
 * resetTestState clears them afterwards. The app's premium state is read both from
 * PremiumController and from the premium_state string in the billing preferences. The ad area is
 * expected to collapse once the state is premium. tapPremiumItem opens the menu, checks that only
 * the expected one of the three premium items is visible, and returns the text of the dialog that
 * its tap opens.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.cytabex.tipcalculator.R;
import com.cytabex.tipcalculator.activities.MainActivity;

import billingclient.BillingClientImpl;
import billingclient.BillingResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void resetStore() {
        BillingClientImpl.resetTestState();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("androidutils_billing_preferences", 0);
    }

    private static String storedState() {
        return prefs().getString("premium_state", null);
    }

    /** Opens the main menu; taps the one premium item that shows and returns its dialog's text. */
    private static String tapPremiumItem(MainActivity main, int expectedId) {
        main.binding.btnMenu.performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        int[] ids = {R.id.mainMenu_RemoveAds, R.id.mainMenu_PremiumPending, R.id.mainMenu_Premium};
        for (int id : ids) {
            // Each item must be visible exactly when it is the expected one, so a state that shows
            // two items fails.
            assertEquals(id == expectedId, menu.findItem(id).isVisible());
        }
        AppDriver.clickPopupItem(expectedId);
        return dialogMessage();
    }

    private static String dialogMessage() {
        return ((TextView) AppDriver.latestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void assertAdAreaCollapsed(MainActivity main) {
        View ads = main.binding.layoutAdContainer;
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getLayoutParams().height);
    }

    @Test
    public void removeAdsRunsThePurchaseFlowWhichEndsUnpaid() {
        MainActivity main = AppDriver.startMain();
        // Empty preferences start as NOT_PREMIUM.
        assertEquals(PremiumState.NOT_PREMIUM, PremiumController.getState());

        assertEquals(main.getString(R.string.premium_previous_purchase_msg), tapPremiumItem(main, R.id.mainMenu_RemoveAds));
        // The positive button of the previous-purchase message goes on to the purchase flow.
        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The flow runs in ProxyBillingActivity. With no next flow purchase set, it ends without a
        // purchase.
        assertTrue(AppDriver.startNext(main) instanceof ProxyBillingActivity);
        ShadowLooper.idleMainLooper();

        assertEquals(PremiumState.NOT_PREMIUM, PremiumController.getState());
        // The state is written even when it has not changed.
        assertEquals("NOT_PREMIUM", storedState());
        assertEquals(View.VISIBLE, main.binding.layoutAdContainer.getVisibility());
        // Remove ads is still the item offered.
        tapPremiumItem(main, R.id.mainMenu_RemoveAds);
    }

    @Test
    public void completedPurchaseMakesThePremiumStateAndIsAcknowledged() {
        // Purchase state 1, not yet acknowledged: the flow returns a completed purchase, and the
        // app must acknowledge it.
        Purchase purchase = Purchase.of("premium_upgrade", "tok1", 1, false);
        BillingClientImpl.setNextFlowPurchase(purchase);
        MainActivity main = AppDriver.startMain();

        tapPremiumItem(main, R.id.mainMenu_RemoveAds);
        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppDriver.startNext(main);
        ShadowLooper.idleMainLooper();

        assertEquals(PremiumState.PREMIUM, PremiumController.getState());
        assertEquals("PREMIUM", storedState());
        assertTrue(purchase.isAcknowledged());
        assertAdAreaCollapsed(main);
        assertEquals(main.getString(R.string.premium_confirm_purchase), dialogMessage());
        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Once the state is premium, only the premium item shows, and it thanks the user.
        assertEquals(main.getString(R.string.premium_thank_for_using_premium_app), tapPremiumItem(main, R.id.mainMenu_Premium));
    }

    @Test
    public void removeAdsRestoresAPurchaseAlreadyOwned() {
        MainActivity main = AppDriver.startMain();
        // The purchase is added after start, so only the remove-ads tap finds it. The app restores
        // it without running a flow and shows the already-owned toast.
        BillingClientImpl.addTestPurchase(Purchase.of("premium_upgrade", "tok1", 1, true));

        tapPremiumItem(main, R.id.mainMenu_RemoveAds);
        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        assertEquals(PremiumState.PREMIUM, PremiumController.getState());
        assertEquals(main.getString(R.string.billing_msg_item_already_owned), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.premium_confirm_purchase), dialogMessage());
    }

    @Test
    public void pendingPurchaseFoundAtStartIsStoredAndShown() {
        // A purchase in state 2 found at start is treated as pending.
        BillingClientImpl.addTestPurchase(Purchase.of("premium_upgrade", "tok1", 2, false));
        MainActivity main = AppDriver.startMain();

        assertEquals(PremiumState.PENDING_TRANSACTION, PremiumController.getState());
        assertEquals("PENDING_TRANSACTION", storedState());
        assertEquals(main.getString(R.string.premium_waiting_pending_transactions_confirmation),
                tapPremiumItem(main, R.id.mainMenu_PremiumPending));
    }

    @Test
    public void flowEndingPendingIsCheckedAgainOnResumeAndAcknowledgedOnceBought() {
        // The purchase flow itself ends with a pending purchase.
        BillingClientImpl.setNextFlowPurchase(Purchase.of("premium_upgrade", "tok1", 2, false));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tapPremiumItem(main, R.id.mainMenu_RemoveAds);
        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppDriver.startNext(main);
        ShadowLooper.idleMainLooper();

        assertEquals(PremiumState.PENDING_TRANSACTION, PremiumController.getState());
        assertEquals(main.getString(R.string.premium_billing_flow_finished_pending_transaction), dialogMessage());
        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        tapPremiumItem(main, R.id.mainMenu_PremiumPending);

        // The payment is confirmed while the app is in the background.
        Purchase bought = Purchase.of("premium_upgrade", "tok1", 1, false);
        // The pending purchase is replaced with a bought one under the same token. The resume
        // queries purchases again and picks it up.
        BillingClientImpl.resetTestState();
        BillingClientImpl.addTestPurchase(bought);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();

        assertEquals(PremiumState.PREMIUM, PremiumController.getState());
        assertEquals("PREMIUM", storedState());
        // The bought purchase was not acknowledged on entry, so this shows that the resume check
        // acknowledged it.
        assertTrue(bought.isAcknowledged());
        assertAdAreaCollapsed(main);
    }

    @Test
    public void unreachableStoreKeepsTheStoredStateAndShowsItsMessage() {
        // A setup result of 3 makes the store connection fail, so the stored state is the only
        // source of truth.
        BillingClientImpl.setupResult = BillingResult.of(3, "");
        prefs().edit().putString("premium_state", "PREMIUM").commit();
        MainActivity main = AppDriver.startMain();
        assertEquals(PremiumState.PREMIUM, PremiumController.getState());
        assertAdAreaCollapsed(main);

        prefs().edit().putString("premium_state", "NOT_PREMIUM").commit();
        // A new main activity reads the NOT_PREMIUM value just written.
        main = AppDriver.startMain();
        tapPremiumItem(main, R.id.mainMenu_RemoveAds);
        AppDriver.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // With the store unreachable, the tap ends in the unavailable toast, and the state stays
        // as stored.
        assertEquals(main.getString(R.string.billing_msg_billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(PremiumState.NOT_PREMIUM, PremiumController.getState());
    }
}
