/* Stand-in for a Firebase/Play services Provider: creates an instance. */
package a6;

public interface InstanceFactory {
    Object create();
}
