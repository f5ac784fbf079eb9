/* Stand-in for Firebase Sessions' SessionSubscriber.Name (CRASHLYTICS, PERFORMANCE...). */
package session;

public enum SubscriberName {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
