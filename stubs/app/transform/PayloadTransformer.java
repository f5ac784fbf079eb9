/* Stand-in for datatransport's Transformer: turns a payload into bytes. */
package app.transform;

public interface PayloadTransformer {
    Object apply(Object payload);
}
