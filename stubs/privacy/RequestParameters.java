/* Stand-in for the consent SDK's request parameters and their builder (a: under age of consent). */
package privacy;

public class RequestParameters {
    public boolean a;

    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
        this.a = builder.a;
    }
}
