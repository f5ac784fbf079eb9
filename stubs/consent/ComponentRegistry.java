/* Stand-in for a consent SDK internal factory interface: creates the object the component
   graph hands out. */
package consent;

public interface ComponentRegistry {
    Object createViewModelFactory();
}
