/* Stand-in for a Google Mobile Ads internal overlay state holder: keeps the current overlay and
   forwards overlay events to the app's listeners (here: the log). */
package overlay;

import android.util.Log;

import java.util.Map;

public class OverlayEventHandler {
    public String overlayId;
    public Object overlayData;
    public boolean overlayOpen;

    public void notifyEvent(String eventName) {
        Log.d("OverlayEventHandler", eventName);
    }

    public void notifyEventWithParams(String eventName, Map<String, String> params) {
        Log.d("OverlayEventHandler", eventName + " " + params);
    }
}
