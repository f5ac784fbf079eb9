/* Stand-in for the consent SDK's retry success listener: the retry is over, so its flag clears. */
package callbacks;

import platform.ConsentInfo;

public class ResultListener implements e6.c_2 {
    public final int kind;
    public final Object target;

    public ResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void n() {
        ((ConsentInfo) target).setRetryInProgress(false);
    }
}
