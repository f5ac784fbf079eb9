/*
 * Writes the PremiumState it was built with to PlanStorage every time with(context) runs.
 */
package app.notify;

import android.content.Context;

import billing.PremiumState;
import plans.PlanStorage;

/** The billing helper's state-saving step (kind 1): stores the premium state. */
public class ResultNotifier {
    private final PremiumState state;

    public ResultNotifier(int kind, PremiumState state) {
        this.state = state;
    }

    public void with(Context context) {
        PlanStorage.save(context, state);
    }
}
