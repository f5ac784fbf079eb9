/*
 * Callback that receives a single gx0 value through onResult.
 */
package config;

import com.google.android.gms.internal.ads.gx0;

public interface ResultCallback {
    void onResult(gx0 consent);
}
