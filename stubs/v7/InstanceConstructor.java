/* Stand-in for Gson's ObjectConstructor. */
package v7;

public interface InstanceConstructor {
    Object construct();
}
