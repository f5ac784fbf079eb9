/* Stand-in for Play Billing's internal immutable list base type. */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

public class r2_2 extends ArrayList {
    public r2_2() {
    }

    public r2_2(Collection items) {
        super(items);
    }
}
