/* Stand-in for Firebase Sessions' SessionSubscriber; nothing in the tree calls a member. */
package core;

public interface SessionSubscriber {
}
