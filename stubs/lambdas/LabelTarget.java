/* Stand-in for Kotlin's Ref.ObjectRef holding an app label. */
package lambdas;

public final class LabelTarget {
    public String label;

    public LabelTarget() {
    }
}
