/* Stand-in for the consent SDK's request parameters and their builder (the under-age-of-consent tag). */
package privacy;

public class RequestParameters {
    public boolean tagForUnderAgeOfConsent;

    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
