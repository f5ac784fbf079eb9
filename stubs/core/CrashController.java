/* Stand-in for CrashlyticsController: a background worker and the session log it writes to (kept in memory). */
package core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class CrashController {
    public ExecutorService worker;
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
}
