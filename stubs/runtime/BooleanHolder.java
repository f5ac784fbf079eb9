/* Stand-in for Kotlin's Ref.BooleanRef. */
package runtime;

public class BooleanHolder {
    public boolean value;
}
