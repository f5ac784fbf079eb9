/*
 * Applies the premium state saved in preferences when the store cannot be asked: it loads the
 * state, publishes it, updates the activity and ends the billing connection.
 */
package u0;

import com.cytabex.tipcalculator.activities.MainActivity;

import kotlin.Unit;
import billing.PremiumController;
import billing.PremiumState;
import control.BillingController;
import kotlin.jvm.functions.Function0;
import plans.PlanStorage;

/**
 * Kind 3 is the billing fallback ("check the premium state from preferences"): when the store
 * cannot be asked, the stored state is applied to the activity and the connection ends.
 */
public final class z_2 implements Function0 {
    private final MainActivity activity;

    public z_2(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The application context is used, so preferences are read the same way from any activity.
        PremiumState state = PlanStorage.load(activity.getApplicationContext());
        // The global state is set before the activity applies it, so anything the activity reads
        // during applyPremiumState already sees the loaded value.
        PremiumController.setState(state);
        activity.applyPremiumState(state);
        // The connection is ended last, after the state is in place.
        BillingController.endConnection();
        return Unit.INSTANCE;
    }
}
