/* Stand-in for Crashlytics' retry state of the report upload. */
package app.state;

public final class DatabaseManager {
    public static boolean retry;
    public static int maxAttempts;
    public static int attempts;

    private DatabaseManager() {
    }
}
