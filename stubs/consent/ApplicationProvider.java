/* Stand-in for a consent SDK internal provider of the Application object. */
package consent;

public interface ApplicationProvider {
    Object createViewModelFactory();
}
