/* Stand-in for Kotlin's Lambda base class: it only records the arity. */
package lambdas;

public abstract class CoroutineContextBase {
    private final int arity;

    public CoroutineContextBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
