/* Stand-in for the consent SDK's load-failure callback: passes the error to its form listener. */
package callbacks;

import p2.g_2;

public class ErrorCallback {
    private final e6.a_2 target;

    public ErrorCallback(int mode, e6.a_2 target) {
        this.target = target;
    }

    public void onError(g_2 error) {
        target.a(error);
    }
}
