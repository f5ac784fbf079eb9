/* Stand-in for Kotlin's Lambda base class: its subclasses give their arity, which nothing reads. */
package lambdas;

public abstract class CoroutineContextBase {
    public CoroutineContextBase(int arity) {
    }
}
