/* Stand-in for the consent SDK's form loading step: hands the form to the listener, or an error. */
package q4;

import callbacks.ErrorCallback;
import platform.ConsentForm;
import platform.PlatformComponent;

public class h_2 {
    public final PlatformComponent component;
    public final ConsentForm form;

    public h_2(PlatformComponent component, ConsentForm form) {
        this.component = component;
        this.form = form;
    }

    public void b(k_2 listener, ErrorCallback errorCallback) {
        if (form == null) {
            errorCallback.onError(new v0("No available form can be built.", 3).a());
            return;
        }
        listener.a(form);
    }
}
