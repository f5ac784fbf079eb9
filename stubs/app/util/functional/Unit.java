/* Stand-in for kotlin.Unit: the single value a function returns when it returns nothing. */
package app.util.functional;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
