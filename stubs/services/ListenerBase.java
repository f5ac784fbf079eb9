/* Stand-in for a library listener marker interface; it declares no members. */
package services;

public interface ListenerBase {
}
