/* Stand-in for a one-argument consumer (androidx Consumer). */
package sinks;

public interface ValueSink {
    void accept(Object value);
}
