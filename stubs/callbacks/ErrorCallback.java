/* Stand-in for the consent SDK's load-failure callback: passes the error to its target listener. */
package callbacks;

import p2.g_2;

public class ErrorCallback {
    public final int mode;
    public final Object target;

    public ErrorCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public void onError(g_2 error) {
        if (target instanceof e6.a_2) {
            ((e6.a_2) target).a(error);
        } else if (target instanceof e6.b_2) {
            ((e6.b_2) target).b(error);
        }
    }
}
