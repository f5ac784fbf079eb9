/* Stand-in for the consent SDK's error holder: a() gives the FormError. */
package q4;

import p2.FormError;

public class v0 {
    private final String message;
    private final int code;

    public v0(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
