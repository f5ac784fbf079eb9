/* Stand-in for a UMP provider interface: supplies the main-thread Handler. */
package q4;

public interface HandlerSupplier {
    Object provideHandler();
}
