/* Stand-in for Firebase's InstallationTokenResult. */
package k7;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
