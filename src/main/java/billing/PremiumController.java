/*
 * Keeps the app's premium state in a static field of a singleton controller whose plan name is
 * "Premium". Reading the state is allowed only after BillingController reports it is initialized,
 * while setState writes it without that check.
 */
package billing;

import java.util.Objects;

import controllers.BaseController;

import control.BillingController;

public final class PremiumController extends BaseController {
    public static final PremiumController INSTANCE = new PremiumController();
    /**
     * Starts as NOT_PREMIUM until setState replaces it.
     */
    public static PremiumState state = PremiumState.NOT_PREMIUM;

    protected PremiumController() {
        super(0);
    }

    public static PremiumState getState() {
        if (BillingController.initialized) {
            return state;
        }
        throw new IllegalStateException("It is necessary to call Controller.init() before being able to retrieve the current state");
    }

    public static final void setState(PremiumState premiumState) {
        Objects.toString(state);
        Objects.toString(premiumState);
        state = premiumState;
    }

    @Override
    public final String getPlanName() {
        return "Premium";
    }
}
