/* Stand-in for kotlinx.coroutines.Job: a context element under the job key. */
package app.jobs;

import coroutines.CoroutineElement;
import coroutines.CoroutineKey;

public interface Job extends CoroutineElement {
    CoroutineKey KEY = new CoroutineKey("Job");
}
