/* Stand-in for the consent SDK's form loading step: hands the loaded form to the listener. */
package q4;

import callbacks.ErrorCallback;
import platform.ConsentForm;
import platform.PlatformComponent;

public class FormLoadingStep {
    private final ConsentForm form;

    public FormLoadingStep(PlatformComponent component, ConsentForm form) {
        this.form = form;
    }

    /**
     * The error callback is never called here, so loading always succeeds, unlike the consent SDK,
     * where loading a form can fail.
     */
    public void load(ConsentFormRequest listener, ErrorCallback errorCallback) {
        listener.onConsentFormLoadSuccess(form);
    }
}
