/* Stand-in for Crashlytics' retry state of the report upload. */
package app.state;

public final class DatabaseManager {
    public static boolean retry = true;
    public static int maxAttempts = 3;
    public static int attempts;

    private DatabaseManager() {
    }
}
