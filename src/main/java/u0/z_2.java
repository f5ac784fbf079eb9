package u0;

import com.cytabex.tipcalculator.activities.MainActivity;

import app.util.functional.Unit;
import billing.PremiumController;
import billing.PremiumState;
import control.BillingController;
import functions.NoArgFunction;
import plans.PlanStorage;

/**
 * Kind 3 is the billing fallback ("check the premium state from preferences"): when the store
 * cannot be asked, the stored state is applied to the activity and the connection ends.
 */
public final class z_2 implements NoArgFunction {
    private final MainActivity activity;

    public z_2(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        PremiumState state = PlanStorage.load(activity.getApplicationContext());
        PremiumController.setState(state);
        activity.applyPremiumState(state);
        BillingController.endConnection();
        return Unit.INSTANCE;
    }
}
