/* Stand-in for kotlinx.coroutines' ScopeCoroutine (a marker here). */
package scopes;

public interface ScopeCoroutine {
}
