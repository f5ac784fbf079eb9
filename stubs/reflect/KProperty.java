/* Stand-in for kotlin.reflect.KProperty; nothing in the tree calls a member. */
package reflect;

public interface KProperty {
}
