package app.listeners;

import androidx.appcompat.widget.r2_2;

import com.cytabex.tipcalculator.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import util.ResultUnwrapper;

/**
 * Activity-result handler for MainActivity. kind is stored, but a() does not read it.
 */
public final class MainActivityResultListener implements androidx.activity.result.c_2, r2_2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityResultListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.c_2
    public final void a(Object obj) {
        androidx.activity.result.b_2 result = (androidx.activity.result.b_2) obj;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Only result code -1, Android's RESULT_OK, passes its data on; any other code is ignored.
        if (result.y == -1) {
            MainActivityCallback callback = new MainActivityCallback(mainActivity, 0);
            ResultUnwrapper.handleResultData(result.z, callback);
        }
    }
}
