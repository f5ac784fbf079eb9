/*
 * Stand-in for a bag of small library helpers that the shrinker merged under one name: the
 * activity-result hand-over, a click pulse and a toast from the app maker's helper library, a
 * completed Play-services task and the WebView boundary unwrap.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import kotlin.jvm.functions.Function1;
import tasks.Task;

public class ResultUnwrapper {

    /** Hands the returned data to the callback; a result without data is ignored. */
    public static void handleResultData(Intent data, Function1 callback) {
        if (data != null) {
            callback.invoke(data);
        }
    }

    /** A short press pulse on a clicked control. */
    public static void animateClick(View view) {
        view.animate().cancel();
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
    }

    public static void showToast(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    public static Task completed(Object result) {
        return new Task(result);
    }

    /** Wraps a boundary object's invocation handler in a proxy of the given interface. */
    public static Object unwrap(Class<?> type, Object handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (InvocationHandler) handler);
    }
}
