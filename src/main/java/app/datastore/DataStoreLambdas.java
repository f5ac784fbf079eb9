/*
 * Bundles eleven small function bodies into one Function1 class. The `kind` field picks the body
 * in `invoke`, and kind values 0 to 10 are exposed as named static instances. Kinds 3 and 4 both
 * go through `handleCorruption`. It logs a warning that names the current process, with a tag
 * chosen by kind, and returns `CorruptionResult(true)`. The remaining kinds do the following:
 * return an empty list, format a preference entry as a line, create an InitializerViewModel,
 * validate an email address, pass a string through, narrow a coroutine element by type, or accept
 * a value and return Unit.
 */
package app.datastore;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;

import androidx.lifecycle.InitializerViewModel;

import kotlin.collections.CollectionsKt;

import app.jobs.Job;
import app.jobs.JobElement;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import controllers.ProcessDetails;

import coroutines.CoroutineElement;

import kotlin.jvm.functions.Function1;

import initializers.InitializerScope;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

import preferences.CorruptionResult;
import preferences.PreferenceKey;

import storage.QueryParams;

public final class DataStoreLambdas extends Lambda
        implements Function1 {

    public final int kind;

    public DataStoreLambdas(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {

        Unit done = Unit.INSTANCE;

        // Never assigned, so kinds 9 and 10 return null whenever the element is not of the wanted
        // type.
        Job job = null;

        switch (kind) {
            case 0:
                Context context = (Context) arg;
                Intrinsics.checkNotNullParameter(context, "");

                // The context is only null-checked. Every call returns an empty list.
                return CollectionsKt.emptyList();

            case 1:
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) arg;
                Intrinsics.checkNotNullParameter(entry, "entry");

                // The key must be a PreferenceKey, otherwise the cast throws. For a key named
                // "theme" holding "dark", the result is "  theme = dark" with two leading spaces.
                return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();

            case 2:
                InitializerScope viewModel = (InitializerScope) arg;
                Intrinsics.checkNotNullParameter(viewModel, "$this$initializer");

                return new InitializerViewModel();

            case 3:
                return handleCorruption((QueryParams) arg);

            case 4:
                return handleCorruption((QueryParams) arg);

            case 5:
                String addr = (String) arg;
                Intrinsics.checkNotNullParameter(addr, "");

                if (!Patterns.EMAIL_ADDRESS.matcher(addr).matches()) {
                    throw new IllegalArgumentException("The recipient's email address [" + addr
                            + "] is not a valid email");
                }

                return done;

            // The Boolean is unboxed and discarded, so a null argument throws
            // NullPointerException. Otherwise the result is Unit.
            case 6:
                ((Boolean) arg).booleanValue();
                return done;

            case 7:
                Exception exception = (Exception) arg;
                Intrinsics.checkNotNullParameter(exception, "");

                return done;

            case 8:
                String line = (String) arg;
                Intrinsics.checkNotNullParameter(line, "line");

                return line;

            case 9:
                CoroutineElement element = (CoroutineElement) arg;
                // Yields the element itself when it is a Job, otherwise null.
                return element instanceof Job ? (Job) element : job;

            case 10:
                element = (CoroutineElement) arg;
                // Same narrowing as kind 9, but the test is against JobElement.
                return element instanceof JobElement ? (JobElement) element : job;

            default:
                // Reached only by kinds outside 0 to 10. The argument must be a Throwable or the
                // cast fails, and the result is always null.
                final Throwable it = (Throwable) arg;

                return null;
        }
    }

    /**
     * Kind 3 logs under the "FirebaseSessionsRepo" tag with a sessions message. Every other kind,
     * in practice 4, logs under "SessionsSettings" with a settings message.
     */
    public final CorruptionResult handleCorruption(QueryParams exception) {

        switch (kind) {
            case 3:
                Intrinsics.checkNotNullParameter(exception, "");

                String tag = "FirebaseSessionsRepo";
                String msgStart = "CorruptionException in sessions DataStore in ";
                String processName = "";
                // The process name is chosen as follows. API 33 and later use
                // `Process.myProcessName`. API 28 to 32 use `Application.getProcessName`. Anything
                // still null then falls back to `ProcessDetails.currentProcessName`. If that is
                // null too, the name stays empty and the log line ends "...DataStore in .".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    processName = android.os.Process.myProcessName();
                    Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
                } else {
                    String current = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
                    if (current == null)
                        current = ProcessDetails.currentProcessName();
                    if (current != null)
                        processName = current;
                }

                Log.w(tag, msgStart + processName + ".", exception);
                return new CorruptionResult(true);

            default:
                Intrinsics.checkNotNullParameter(exception, "");
                tag = "SessionsSettings";
                msgStart = "CorruptionException in settings DataStore in ";
                processName = "";
                // Same three-step process name lookup as the kind 3 branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    processName = android.os.Process.myProcessName();
                    Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
                } else {
                    String current = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
                    if (current == null)
                        current = ProcessDetails.currentProcessName();
                    if (current != null)
                        processName = current;
                }

                Log.w(tag, msgStart + processName + ".", exception);
                return new CorruptionResult(true);
        }
    }

    public static final DataStoreLambdas CONTEXT_TO_DEFAULT = new DataStoreLambdas(0);
    public static final DataStoreLambdas ENTRY_FORMATTER = new DataStoreLambdas(1);
    public static final DataStoreLambdas VIEWMODEL_INITIALIZER = new DataStoreLambdas(2);
    public static final DataStoreLambdas SESSIONS_CORRUPTION_HANDLER = new DataStoreLambdas(3);
    public static final DataStoreLambdas SETTINGS_CORRUPTION_HANDLER = new DataStoreLambdas(4);
    public static final DataStoreLambdas EMAIL_VALIDATOR = new DataStoreLambdas(5);
    public static final DataStoreLambdas BOOLEAN_CONSUMER = new DataStoreLambdas(6);
    public static final DataStoreLambdas EXCEPTION_CONSUMER = new DataStoreLambdas(7);
    public static final DataStoreLambdas LINE_IDENTITY = new DataStoreLambdas(8);
    public static final DataStoreLambdas SESSIONS_CAST = new DataStoreLambdas(9);
    public static final DataStoreLambdas SETTINGS_CAST = new DataStoreLambdas(10);
}
