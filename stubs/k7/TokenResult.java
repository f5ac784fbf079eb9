/* Stand-in for Firebase's InstallationTokenResult. */
package k7;

public final class TokenResult {
    public String token;
}
