/* Stand-in for a library Runnable; kind 21 reloads the consent form after it was shown. */
package androidx.activity;

import platform.FormLoader;

public class k_2 implements Runnable {
    private final FormLoader target;

    public k_2(int kind, FormLoader target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.load();
    }
}
