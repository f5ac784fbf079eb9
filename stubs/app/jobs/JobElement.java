/* Stand-in for a kotlinx job-like context element (a second element type DataStoreLambdas kind 10 casts to). */
package app.jobs;

import coroutines.CoroutineElement;

public interface JobElement extends CoroutineElement {
}
