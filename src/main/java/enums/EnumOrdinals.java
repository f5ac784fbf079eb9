/*
 * Subtracts one, so a stored 3 becomes ordinal 2; a stored 0 would give -1.
 */
package enums;

/**
 * Turns the 1-based constants the tree stores for its enums (rounding mode 1 no, 2 up, 3 down)
 * into 0-based ordinals.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
