/* Stand-in for the consent SDK's form loading step: hands the loaded form to the listener. */
package q4;

import callbacks.ErrorCallback;
import platform.ConsentForm;
import platform.PlatformComponent;

public class h_2 {
    private final ConsentForm form;

    public h_2(PlatformComponent component, ConsentForm form) {
        this.form = form;
    }

    public void b(k_2 listener, ErrorCallback errorCallback) {
        listener.a(form);
    }
}
