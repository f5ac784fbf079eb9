/* Stand-in for Play Billing's internal immutable list: copy of a collection; z is the empty one. */
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

public class t2_2 extends r2_2 {
    public static final r2_2 z = new t2_2();

    public t2_2() {
    }

    public t2_2(Collection items) {
        super(items);
    }

    public static t2_2 v(Collection items) {
        return new t2_2(items);
    }
}
