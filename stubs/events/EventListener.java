/* Stand-in for a listener of the maker's event bus. */
package events;

public interface EventListener {
    void onEvent(Event event);
}
