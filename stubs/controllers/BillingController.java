/*
 * Stand-in for Firebase's process-details helper (not a billing class): the current process name
 * read from the framework's ActivityThread, or null when it cannot be read.
 */
package controllers;

public final class BillingController {
    private BillingController() {
    }

    public static String currentProcessName() {
        try {
            Object name = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName").invoke(null);
            return name instanceof String ? (String) name : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
