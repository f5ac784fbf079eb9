/* Stand-in for androidx ActivityResultLauncher: launch(Intent) starts the activity for a result through its host. */
package androidx.activity.result;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityResultLauncher {
    private final AppCompatActivity host;
    private final int requestCode;

    public ActivityResultLauncher(AppCompatActivity host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    public void launch(Intent intent) {
        host.startActivityForResult(intent, requestCode);
    }
}
