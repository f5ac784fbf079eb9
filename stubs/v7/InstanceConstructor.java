/* Stand-in for Gson's ObjectConstructor (also the kept name of construction.Logger, clusters C19). */
package v7;

public interface InstanceConstructor {
    Object construct();
}
