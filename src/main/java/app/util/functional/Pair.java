/*
 * Immutable serializable holder of two nullable values with value equality.
 */
package app.util.functional;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair implements Serializable {
    public final Object first;

    public final Object second;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Pair)) {
            return false;
        }

        Pair pair = (Pair) other;
        // areEqual compares null-safely, so (null, x) equals (null, x).
        if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as first * 31 + second, with null counting as 0; for hashes 2 and 5
        // the result is 67, and (null, null) hashes to 0.
        Object firstValue = this.first;
        int secondHash = 0;
        int scaledFirstHash = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        Object secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        return scaledFirstHash + secondHash;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
