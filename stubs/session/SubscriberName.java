/* Stand-in for Firebase Sessions' SessionSubscriber.Name; the tree names no constant of it. */
package session;

public enum SubscriberName {
}
