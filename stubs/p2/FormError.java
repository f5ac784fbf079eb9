/* Stand-in for the consent SDK's FormError: its error code and message. */
package p2;

public class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
