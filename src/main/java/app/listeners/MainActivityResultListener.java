/*
 * Receives the result of an activity launched from MainActivity. Only on RESULT_OK does it pass
 * the returned Intent to ResultUnwrapper.handleResultData, together with a MainActivityCallback
 * built with code 0; cancelled or other results are ignored.
 */
package app.listeners;

import android.app.Activity;

import androidx.appcompat.widget.OnMenuItemClickListener;

import com.cytabex.tipcalculator.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import util.ResultUnwrapper;

public final class MainActivityResultListener implements androidx.activity.result.ActivityResultCallback, OnMenuItemClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityResultListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object rawResult) {
        // The raw result must be an ActivityResult; any other type throws ClassCastException.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) rawResult;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (result.resultCode == Activity.RESULT_OK) {
            MainActivityCallback callback = new MainActivityCallback(mainActivity, 0);
            ResultUnwrapper.handleResultData(result.data, callback);
        }
    }
}
