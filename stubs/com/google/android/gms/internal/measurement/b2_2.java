/* Stand-in for a minified Kotlin-runtime helper bag: enum-int checks and names, concat, a failing cast. */
package com.google.android.gms.internal.measurement;

public final class b2_2 {
    private b2_2() {
    }

    /** Null check of an unboxed enum value (0 stands for null). */
    public static String o(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return name;
    }

    public static String y(int value) {
        return value == 1 ? "TOTAL_TIP" : value == 2 ? "PERCENTAGE" : "null";
    }

    public static String z(int value) {
        return value == 1 ? "NO" : value == 2 ? "UP" : value == 3 ? "LOWER" : "null";
    }

    public static String j(String first, String second) {
        return first + second;
    }

    /** A cast to a type that has no stand-in (SkuDetails): only null passes. */
    public static void u(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " cannot be cast to SkuDetails");
        }
    }
}
