/* Stand-in for datatransport's LogEventDropped.Reason. */
package logging;

public enum DropReason {
    REASON_UNKNOWN,
    INVALID_PAYLOD
}
