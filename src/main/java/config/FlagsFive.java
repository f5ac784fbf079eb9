package config;

import com.google.android.gms.internal.measurement.y4_2;

/**
 * Declares no members of its own; all behaviour comes from y4_2.
 */
public final class FlagsFive extends y4_2 {
    public FlagsFive(
            boolean flag,
            int first,
            int second
    ) {
    }
}
