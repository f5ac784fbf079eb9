/* Stand-in for a library callback marker interface; it declares no members. */
package services;

public interface CallbackBase {
}
