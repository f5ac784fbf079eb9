/*
 * Marker interface that adds no members to ListenerBase.
 */
package app.threading;

import services.ListenerBase;

public interface MainThreadListener extends ListenerBase {
}
