/* Stand-in for Kotlin's Ref.ObjectRef. */
package runtime;

public class ObjectHolder {
    public Object value;
}
