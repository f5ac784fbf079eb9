/* Stand-in for the billing helper's state-saving lambda: kind 1 stores the premium state. */
package app.notify;

import android.content.Context;

import billing.PremiumState;
import plans.PlanStorage;

public class ResultNotifier {
    private final int kind;
    private final PremiumState state;

    public ResultNotifier(int kind, PremiumState state) {
        this.kind = kind;
        this.state = state;
    }

    public void with(Context context) {
        if (kind == 1) {
            PlanStorage.save(context, state);
        }
    }
}
