/* Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer. */
package futures;

public class FutureCompleter {
    public boolean attempted;
    public CompleterFuture future;
    public Object tag;
    public Object cancellationFuture;
}
