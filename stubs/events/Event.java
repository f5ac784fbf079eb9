/* Stand-in for an event of the maker's event bus. */
package events;

public class Event {
}
