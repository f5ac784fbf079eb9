/*
 * Works as a one-argument function that finds an application's display label and stores it in the
 * shared `target` reference. In mode 0 the argument is a ComponentName: its package's
 * ApplicationInfo is fetched and the package manager's label for it becomes `target.element`. In
 * any other mode the argument is a Bundle. Each extra that holds a ComponentName is passed to a
 * fresh mode-0 loader that shares the same context and target. Each lookup overwrites `target`, so
 * it ends up holding the label of the last component processed. Both paths return Unit.
 */
package app.components;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.Api33Compat;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ComponentLabelLoader extends Lambda
        implements Function1 {

    public final Context appContext;
    public final Ref.ObjectRef target;
    public final int mode; // 0 = ComponentName, any other = Bundle

    public ComponentLabelLoader(Context appContext, Ref.ObjectRef target, int mode) {
        super(1);
        this.appContext = appContext;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object arg) {

        if (mode == 0) {

            ComponentName component = (ComponentName) arg;
            Intrinsics.checkNotNullParameter(component, "");

            ApplicationInfo appInfo;
            try {
                // API 33 and later take an ApplicationInfoFlags object from Api33Compat. Older
                // levels take the integer GET_META_DATA flag instead.
                appInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? appContext.getPackageManager().getApplicationInfo(component.getPackageName(), Api33Compat.applicationInfoFlags())
                        : appContext.getPackageManager().getApplicationInfo(component.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package reaches the caller of `invoke` as the original checked
                // NameNotFoundException, not wrapped, and `target` is left unchanged.
                throw rethrow(e);
            }
            Intrinsics.checkNotNullExpressionValue(appInfo,
                    "if (Build.VERSION.SDK_IN\u2026                        }");

            target.element = appContext.getPackageManager().getApplicationLabel(appInfo).toString();
            return Unit.INSTANCE;
        }

        Bundle intentExtras = (Bundle) arg;
        Intrinsics.checkNotNullParameter(intentExtras, "intentExtras");

        for (String key : intentExtras.keySet()) {

            ComponentName component = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                component = (ComponentName) Api33Compat.getParcelable(intentExtras, key);
            }

            else {
                // Below API 33 the raw extra is read and the instanceof check skips values that
                // are not components. A string extra, for example, leaves `component` null, so
                // nothing is looked up for that key.
                Object extra = intentExtras.get(key);
                if (extra instanceof ComponentName)
                    component = (ComponentName) extra;
            }

            // The loader made for each key shares `appContext` and `target`, so each label it
            // finds replaces the previous one.
            ComponentLabelLoader mapper = new ComponentLabelLoader(appContext, target, 0);

            if (component != null) {
                mapper.invoke(component);
            }
        }

        return Unit.INSTANCE;
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
