/* Stand-in for Firebase Sessions' SessionGenerator; only its class is named in the tree. */
package q7;

public final class SessionGenerator {
}
