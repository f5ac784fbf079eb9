/*
 * Fixed version 1.8.22 packed into one comparable int, one byte per component.
 */
package app.util.functional;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class SemanticVersion implements Comparable<SemanticVersion> {
    public static final SemanticVersion CURRENT;
    public final int code;

    public SemanticVersion() {
        // Each component must fit 0..255 (the range's last value), or the packed fields would
        // overlap.
        if (!(1 <= new IntRange(0, 255).getLast() && 8 <= new IntRange(0, 255).getLast() && 22 <= new IntRange(0, 255).getLast())) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.22");
        }
        // Packing is (major * 256 + minor) * 256 + patch: (1 * 256 + 8) * 256 + 22 = 67606.
        this.code = 256 * ((1 * 256) + 8) + 22;
    }

    @Override
    public final int compareTo(SemanticVersion other) {
        SemanticVersion other2 = other;
        Intrinsics.checkNotNullParameter(other2, "other");
        // Subtraction gives the order directly because packed codes stay far inside the int range.
        return this.code - other2.code;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof SemanticVersion && this.code == ((SemanticVersion) other).code);
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "1.8.22";
    }

    static {
        CURRENT = new SemanticVersion();
    }

}
