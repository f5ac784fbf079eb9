/*
 * Stand-in for Firebase's process-details helper: the current process name
 * read from the framework's ActivityThread, or null when it cannot be read.
 */
package controllers;

public final class ProcessDetails {
    private ProcessDetails() {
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
