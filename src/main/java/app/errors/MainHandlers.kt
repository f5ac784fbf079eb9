/*
 * Builds an asynchronous Handler for a Looper by reflection and keeps one for the main looper.
 */
@file:JvmName("MainHandlers")

package app.errors

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * runCatching turns any reflection failure into a null dispatcher instead of an exception at load
 * time.
 */
private val mainHandlerDispatcher: HandlerDispatcher? = runCatching {
    HandlerDispatcher(Looper.getMainLooper().createHandler())
}.getOrNull()

// Builds an async handler, falling back to a plain one when the hidden constructor is missing
fun Looper.createHandler(): Handler = when {
    // From API 28, createAsync is looked up with no fallback, so a lookup failure propagates.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java.getDeclaredMethod(
            "createAsync", Looper::class.java
    ).invoke(null, this) as Handler
    else -> try {
        Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.java
        ).newInstance(this, null, true)
    } catch (e: NoSuchMethodException) {
        Handler(this)
    }
}
