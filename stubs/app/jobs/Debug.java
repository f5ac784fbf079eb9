/* Stand-in for kotlinx.coroutines' DebugStrings: the hex identity of an object. */
package app.jobs;

public final class Debug {
    private Debug() {
    }

    public static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
