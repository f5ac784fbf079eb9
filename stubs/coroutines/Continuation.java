/*
 * Stand-in for kotlin.coroutines.Continuation (the completion of a suspended call).
 * Nothing in the tree calls a member.
 */
package coroutines;

public interface Continuation {
}
