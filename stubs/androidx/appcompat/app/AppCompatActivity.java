/*
 * Stand-in for androidx AppCompatActivity (also the minified e.n_2) over android.app.Activity:
 * getSupportFragmentManager(), registerForActivityResult (launchers that start activities for a
 * result and hand it to their callback) and the default night mode of theme.ThemeHelper, which
 * recreates the running activities when the mode changes.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import theme.ThemeHelper;

public class AppCompatActivity extends Activity {
    private static final int FIRST_REQUEST_CODE = 0x7A00;
    private static final List<WeakReference<AppCompatActivity>> running = new ArrayList<>();

    // Filled while the subclass's field initializers run, before the activity is attached.
    private final List<ActivityResultCallback> resultCallbacks = new ArrayList<>();
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    /** The contract is always "start an activity for a result". */
    public ActivityResultLauncher registerForActivityResult(Object contract, ActivityResultCallback callback) {
        // The contract is ignored in this stub, unlike androidx, where it builds the intent from
        // launch's input and converts the result; here each callback is found by its request
        // code's offset and always gets an ActivityResult.
        resultCallbacks.add(callback);
        return new ActivityResultLauncher(this, FIRST_REQUEST_CODE + resultCallbacks.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < resultCallbacks.size()) {
            resultCallbacks.get(index).onActivityResult(new ActivityResult(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running.add(new WeakReference<>(this));
    }

    @Override
    protected void onDestroy() {
        running.removeIf(ref -> ref.get() == null || ref.get() == this);
        super.onDestroy();
    }

    /** Recreates the application's running activities, so that a new night mode takes effect. */
    public static void recreateRunning(Application application) {
        for (WeakReference<AppCompatActivity> ref : new ArrayList<>(running)) {
            AppCompatActivity activity = ref.get();
            if (activity != null && activity.getApplication() == application && !activity.isFinishing()) {
                activity.recreate();
            }
        }
    }

    /** Applies the night mode chosen through ThemeHelper to this activity's resources. */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        int nightBits = ThemeHelper.nightBits(ThemeHelper.getDefaultNightMode());
        if (nightBits != Configuration.UI_MODE_NIGHT_UNDEFINED) {
            Configuration override = new Configuration();
            override.uiMode = nightBits;
            applyOverrideConfiguration(override);
        }
    }
}
