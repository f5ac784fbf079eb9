/*
 * Marker interface that adds no members to CallbackBase.
 */
package app.threading;

import services.CallbackBase;

public interface MainThreadCallback extends CallbackBase {
}
