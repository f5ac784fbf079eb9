/* Stand-in for a library Runnable; kind 21 reloads the consent form after it was shown. */
package androidx.activity;

import platform.FormLoader;

public class ConsentFormReload implements Runnable {
    private final FormLoader target;

    public ConsentFormReload(int kind, FormLoader target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.load();
    }
}
