/* Stand-in for the consent SDK's error holder: toFormError() gives the FormError. */
package q4;

import p2.FormError;

public class ConsentError {
    private final String message;
    private final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, message);
    }
}
