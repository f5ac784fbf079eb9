/* Stand-in for the ads SDK's LoadAdError (built from a code and a message; nothing reads them here). */
package e3;

public class AdLoadError {
    public AdLoadError(int code, String message) {
    }
}
