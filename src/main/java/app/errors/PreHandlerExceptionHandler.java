/*
 * Coroutine exception handler registered under BillingFlowState.KEY. It does work only on API 26
 * and 27. There it reflectively finds Thread's static `getUncaughtExceptionPreHandler` once and
 * caches the Method, or null, in `_preHandler`. It calls that method on each exception and passes
 * the exception to any UncaughtExceptionHandler it returns.
 */
package app.errors;

import android.os.Build;

import app.jobs.ExceptionHandler;

import coroutines.AbstractExceptionHandler;
import coroutines.CoroutineContext;

import flow.BillingFlowState;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends AbstractExceptionHandler
        implements ExceptionHandler {

    // Holds "this" until the pre-handler lookup has run, then the cached Method (or null)
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(BillingFlowState.KEY);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception)
            throws IllegalAccessException, InvocationTargetException {

        // Only on API 26-27 is the exception passed to the thread's uncaught exception pre-handler
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return;

        Object preHandler = _preHandler;

        Method method;
        // The `this` sentinel separates "not looked up yet" from "looked up, not found", which is
        // cached as null.
        if (preHandler != this) {
            method = (Method) preHandler;
        }

        else {
            try {
                Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

                int modifiers = declaredMethod.getModifiers();
                // Public and static are required because the method is later invoked with a null
                // receiver.
                method = (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)) ? declaredMethod : null;
            }

            catch (Throwable unused) {
                // Any lookup failure caches null, so the reflection is not retried on later
                // exceptions.
                method = null;
            }

            _preHandler = method;
        }

        Object preHandlerResult = null;

        if (method != null) {
            // Errors thrown by the reflective call propagate out of handleException.
            preHandlerResult = method.invoke(null);
        }

        // A null or non-handler result means the exception is dropped silently.
        Thread.UncaughtExceptionHandler handler = preHandlerResult instanceof Thread.UncaughtExceptionHandler
                ? (Thread.UncaughtExceptionHandler) preHandlerResult : null;

        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
