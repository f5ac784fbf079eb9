/* Stand-in for kotlinx.coroutines' Job.Key holder: the context key of the job element. */
package billingclient;

import app.jobs.Job;
import coroutines.CoroutineKey;

public final class KeyHolder {
    public static final CoroutineKey JOB_KEY = Job.KEY;

    private KeyHolder() {
    }
}
