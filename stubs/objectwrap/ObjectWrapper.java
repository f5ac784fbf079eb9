/* Stand-in for Play services' ObjectWrapper: a holder that carries an object across a remote
   interface. */
package objectwrap;

public class ObjectWrapper {
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public Object getWrapped() {
        return wrapped;
    }
}
