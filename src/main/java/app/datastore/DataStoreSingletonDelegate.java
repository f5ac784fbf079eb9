/*
 * Acts as a property delegate that builds one DataStore per delegate instance, the first time the
 * property is read, and returns that same instance on every later read. The store is assembled
 * under a lock from four things: the Context passed as `thisRef`, reduced to its application
 * context; the migrations returned by `produceMigrations`; a CorruptionHandler wrapping a UiTask
 * that holds that context and this delegate; and the billing listener, or a NoOpListener when none
 * was given. Together these form a DataStoreImpl, which is wrapped in a DataStore and cached in a
 * volatile field.
 */
package app.datastore;

import android.content.Context;

import app.jobs.CoroutineScope;

import billing.BillingListenerAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.List;

import listeners.NoOpListener;

import preferences.DataStore;

import kotlin.reflect.KProperty;

import storage.CorruptionHandler;
import storage.DataStoreImpl;
import storage.MigrationList;
import storage.PurchasesListener;

public final class DataStoreSingletonDelegate {

    public final String name;
    public final BillingListenerAdapter handler;
    public final Function1 produceMigrations;
    public final CoroutineScope scope;

    public final Object lock;
    /**
     * It is volatile so the unlocked first read in `getValue` sees a fully constructed store once
     * another thread has published it.
     */
    public volatile DataStore cachedStore;

    public DataStoreSingletonDelegate(String name,
                                      BillingListenerAdapter handler,
                                      Function1 produceMigrations,
                                      CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;
        this.handler = handler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;

        this.lock = new Object();
    }

    public DataStore getValue(Object thisRef, KProperty property) {
        Context context = (Context) thisRef;
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        DataStore store = this.cachedStore;

        // Double-checked locking: the store is created only once per delegate
        if (store == null) {
            synchronized (this.lock) {
                // Checked again under the lock, so two threads that both passed the outer null
                // check build only one store.
                if (this.cachedStore == null) {
                    // The store and its migrations are tied to the application context, not to
                    // whichever Context the property was first read from.
                    Context applicationContext = context.getApplicationContext();
                    PurchasesListener listener = this.handler;
                    Function1 producerFn = this.produceMigrations;

                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // Runs exactly once per delegate, inside the lock. It must return a non-null
                    // List, or the check below throws.
                    List migrations = (List) producerFn.invoke(applicationContext);
                    CoroutineScope storeScope = this.scope;
                    UiTask produceFile = new UiTask(applicationContext, 0, this);

                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Intrinsics.checkNotNullParameter(storeScope, "scope");

                    CorruptionHandler corruptionHandler = new CorruptionHandler(1, produceFile);
                    // A null `handler` is replaced with a NoOpListener, so DataStoreImpl always
                    // receives a listener.
                    PurchasesListener storeListener = listener == null ? new NoOpListener() : listener;

                    // All migrations travel as a single MigrationList entry in the transform list.
                    List transforms = CollectionsKt.listOf(new MigrationList(migrations, null));
                    DataStoreImpl impl = new DataStoreImpl(corruptionHandler, transforms, storeListener, storeScope);

                    DataStore wrapper = new DataStore(impl);
                    this.cachedStore = wrapper;
                }

                // Threads that found the store already built inside the lock read it back here as
                // well.
                store = this.cachedStore;
                Intrinsics.checkNotNull(store);
            }
        }

        return store;
    }
}
