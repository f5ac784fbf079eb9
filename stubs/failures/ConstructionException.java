/* Stand-in for Gson's JsonIOException thrown when an object cannot be constructed. */
package failures;

public class ConstructionException extends RuntimeException {
    public ConstructionException(String message) {
        super(message);
    }
}
