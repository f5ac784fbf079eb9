/*
 * Stand-in for Play Core's dialog wrapper activity: it would show the review dialog from the
 * "confirmation_intent" extra. Here the dialog closes at once; the "result_receiver" hears it,
 * which completes the review flow task, and the activity finishes.
 */
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(RESULT_OK, new Bundle());
        }
        finish();
    }
}
