/*
 * Turns analytics events into crash-log breadcrumbs. onEventLogged serializes the event name and
 * bundle to JSON through eventToJson and prefixes it with "$A$:". It then stamps the result with
 * milliseconds since the core started and submits a LogWriteTask to the controller's worker. The
 * target field is shared state: onAvailable stores the CrashReporter there, and events are ignored
 * while it is null. construct reads the same field as a reflected Type and builds an EnumMap from
 * it, and then returns an already completed task.
 */
package breadcrumb;

import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.internal.ObjectConstructor;

import core.CrashController;
import core.CrashCore;
import core.CrashReporter;
import core.LogWriteTask;

import com.google.gson.JsonIOException;

import registration.ReporterListener;

import tasks.Task;
import tasks.TaskStep;

import util.ResultUnwrapper;

public final class BreadcrumbReceiver implements AnalyticsEventReceiver, ReporterListener, TaskStep, ObjectConstructor {
    private final static String TAG = "FirebaseCrashlytics";
    private final static String EVENT_JSON_NAME_FIELD = "name";
    private final static String EVENT_JSON_PARAMETERS_FIELD = "parameters";
    private final static String ANALYTICS_EVENT_PREFIX = "$A$";

    /**
     * Set by the constructor and replaced by onAvailable; onEventLogged casts it to CrashReporter,
     * while construct casts it to Type.
     */
    public Object target;

    public BreadcrumbReceiver(Object target) {
        this.target = target;
    }

    /**
     * Converts an Analytics event into a JSON formatted string.
     * The return string is formatted like below:
     * <p>
     * {
     * "name": event.name,
     * "parameters": {
     * "key1": "value1",
     * "key2": "value2"
     * }
     * }
     *
     * @param event Analytics event name.
     * @param extra Analytics event params.
     * @return the converted JSON string.
     * @throws JSONException
     */
    public static String eventToJson(String event, Bundle extra) throws JSONException {
        final JSONObject eventJson = new JSONObject();

        final JSONObject eventParams = new JSONObject();
        // extra must be non-null, since its keySet is read. Each key becomes one entry under
        // parameters, with the value Bundle.get returns; e.g. event "purchase" with item="book"
        // yields {"name":"purchase","parameters":{"item":"book"}}.
        for (String key : extra.keySet()) {
            eventParams.put(key, extra.get(key));
        }
        eventJson.put(EVENT_JSON_NAME_FIELD, event);
        eventJson.put(EVENT_JSON_PARAMETERS_FIELD, eventParams);

        return eventJson.toString();
    }

    /**
     * Callback once the Analytics module is registered.
     *
     * @param crashlytics the current Crashlytics instance.
     */
    @Override
    public void onAvailable(CrashReporter crashlytics) {
        this.target = crashlytics;
        // The registration message is written only when debug logging is enabled for the tag.
        final boolean shouldLog = Log.isLoggable(TAG, Log.DEBUG);
        if (shouldLog) {
            Log.d(TAG, "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Callback when an Analytics event is logged.
     *
     * @param event     Analytics event name.
     * @param extra Analytics event params.
     */
    @Override
    public void onEventLogged(String event, Bundle extra) {
        CrashReporter crashlyticsCore = (CrashReporter) this.target;
        // Events arriving before onAvailable, while target is still null, are dropped silently.
        if (crashlyticsCore != null) {
            try {
                String serialized = eventToJson(event, extra);
                serialized = ANALYTICS_EVENT_PREFIX + ":" + serialized;
                CrashCore core = crashlyticsCore.core;
                // Relative time: with core.startTime 1000 and current time 4500, the breadcrumb
                // carries 3500.
                long timestamp = System.currentTimeMillis() - core.startTime;
                CrashController controller = core.controller;
                LogWriteTask task = new LogWriteTask(controller, timestamp, serialized);
                // The write is not done on this call; the task is handed to the controller's
                // worker through submit.
                controller.worker.submit(task);
            } catch (JSONException e) {
                // A serialization failure only logs a warning; the event is lost and nothing is
                // rethrown.
                Log.w(TAG, "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public Task then(Object arg) {
        // The argument is ignored; the returned task is already completed with true.
        return ResultUnwrapper.completed(true);
    }

    @Override
    public Object construct() {
        Object type = this.target;
        // target must be a ParameterizedType such as EnumMap<K, V>, otherwise JsonIOException
        // names the type.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
        }

        // Only the first type argument, the key type, is used; it must be a plain Class, e.g.
        // EnumMap<Color, String> gives Color.class, while a wildcard or type variable is rejected.
        Type elementType = ((ParameterizedType) ((Type) type)).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
        } else {
            return new EnumMap((Class) elementType);
        }
    }
}
