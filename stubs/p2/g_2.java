/* Stand-in for the consent SDK's FormError: b is the error code, c the message. */
package p2;

public class g_2 {
    public final int b;
    public final String c;

    public g_2(int b, String c) {
        this.b = b;
        this.c = c;
    }
}
