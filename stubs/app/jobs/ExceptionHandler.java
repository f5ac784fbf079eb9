/*
 * Stand-in for kotlinx.coroutines.CoroutineExceptionHandler. handleException may throw checked
 * exceptions here, since PreHandlerExceptionHandler's override declares reflective ones.
 */
package app.jobs;

import coroutines.CoroutineContext;
import coroutines.CoroutineElement;

public interface ExceptionHandler extends CoroutineElement {
    void handleException(CoroutineContext context, Throwable exception) throws Exception;
}
