/* Stand-in for a library Runnable; kind 21 reloads the consent form after it was shown. */
package androidx.activity;

import platform.FormLoader;

public class k_2 implements Runnable {
    public final int kind;
    public final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (target instanceof FormLoader) {
            ((FormLoader) target).load();
        }
    }
}
