/*
 * Stores the premium state under one preferences key by its enum name and reads it back. Reading
 * falls back to NOT_PREMIUM when nothing is stored or the stored name matches no constant.
 */
package plans;

import android.content.Context;
import android.content.SharedPreferences;

import billing.PremiumState;

/** The premium state kept in SharedPreferences, so it is known at start and when billing fails. */
public final class PlanStorage {
    static final String PREFS = "androidutils_billing_preferences";
    static final String KEY = "premium_state";

    private PlanStorage() {
    }

    public static PremiumState load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The value is matched by name(), so renaming a PremiumState constant makes states already
        // saved under the old name load as NOT_PREMIUM.
        String name = prefs.getString(KEY, null);
        if (name != null) {
            for (PremiumState state : PremiumState.values()) {
                if (state.name().equals(name)) {
                    return state;
                }
            }
        }
        return PremiumState.NOT_PREMIUM;
    }

    public static void save(Context context, PremiumState state) {
        // apply writes in the background, and a load in the same process already sees the new
        // value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, state.name()).apply();
    }
}
