/* Stand-in for a text-shadow spec of the maker's library: radius, offset and color. */
package shadow;

public class ShadowSpec {
    public float radius;
    public float dx;
    public float dy;
    public int color;
}
