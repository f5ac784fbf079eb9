/* Stand-in for datatransport's Uploader: its event store and the store's guard. */
package transport;

public class Uploader {
    public Object eventStore;
    public Object guard;
}
