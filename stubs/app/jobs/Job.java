/* Stand-in for kotlinx.coroutines.Job: a context element under the job key. Also the kept name of app.jobs.ParentJob. */
package app.jobs;

import coroutines.CoroutineElement;
import coroutines.CoroutineKey;

public interface Job extends CoroutineElement {
    CoroutineKey KEY = new CoroutineKey("Job");
}
