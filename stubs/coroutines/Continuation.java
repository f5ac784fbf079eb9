/*
 * Stand-in for kotlin.coroutines.Continuation (the completion of a suspended call). Distinct from
 * functions.Continuation, which is Kotlin's Function1. Nothing in the tree calls a member.
 */
package coroutines;

public interface Continuation {
}
