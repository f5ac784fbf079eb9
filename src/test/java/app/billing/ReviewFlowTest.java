/*
 * Checks when the in-app review flow starts from the main screen. rateCounters writes the launch
 * count, the shown count and the last-shown date into the rate-app preferences. It then resets
 * RateApp's static fields so that the next resume of the main screen is the one that runs the
 * check. The flow counts as started when the next activity launched is the Play Core dialog
 * wrapper.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.cytabex.tipcalculator.activities.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import rating.RateApp;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ReviewFlowTest {

    /** Stores the rate-app counters and arms the check for the next main-screen resume. */
    private static SharedPreferences rateCounters(int launches, int daysSinceShown) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("androidutils_rate_app_preferences", 0);
        prefs.edit().putInt("rate_app_launch_counter", launches).putInt("rate_app_flow_shown_counter", 0)
                .putLong("rate_app_last_show_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysSinceShown)).commit();
        // RateApp's static fields persist across tests in one JVM. Clearing the flag and setting
        // the counter to one below showAtEvent makes the very next resume reach the event.
        RateApp.reviewFlowChecked = false;
        RateApp.resumeCounter = RateApp.showAtEvent - 1;
        return prefs;
    }

    @Test
    public void reviewFlowRunsOnceTheThresholdsAreMetAndResetsTheCounters() {
        SharedPreferences prefs = rateCounters(RateApp.minInstallLaunchTimes, 30);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MainActivity main = controller.get();

        assertTrue(AppDriver.startNext(main) instanceof PlayCoreDialogWrapperActivity);
        ShadowLooper.idleMainLooper();
        // Once the flow has run, the launch counter returns to 0, the shown counter becomes 1, and
        // the last-show date moves to within the last day.
        assertEquals(0, prefs.getInt("rate_app_launch_counter", -1));
        assertEquals(1, prefs.getInt("rate_app_flow_shown_counter", -1));
        assertTrue(System.currentTimeMillis() - prefs.getLong("rate_app_last_show_date", 0) < TimeUnit.DAYS.toMillis(1));

        // Later resumes do not ask again.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void reviewFlowWaitsForEnoughLaunchesAndDays() {
        // Each call sits one below a single threshold while the other is met, so each threshold
        // alone is shown to block the flow.
        rateCounters(RateApp.minInstallLaunchTimes - 1, 30);
        assertNull(Shadows.shadowOf(AppDriver.startMain()).getNextStartedActivity());

        rateCounters(RateApp.minInstallLaunchTimes, RateApp.minInstallElapsedDays - 1);
        assertNull(Shadows.shadowOf(AppDriver.startMain()).getNextStartedActivity());
    }
}
