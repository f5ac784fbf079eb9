/* Stand-in for the billing helper's state-saving lambda (kind 1): stores the premium state. */
package app.notify;

import android.content.Context;

import billing.PremiumState;
import plans.PlanStorage;

public class ResultNotifier {
    private final PremiumState state;

    public ResultNotifier(int kind, PremiumState state) {
        this.state = state;
    }

    public void with(Context context) {
        PlanStorage.save(context, state);
    }
}
