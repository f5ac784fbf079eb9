/* Stand-in for Kotlin's JDK-specific PlatformImplementations subclass. */
package n9;

public class b_2 extends d_2 {
    public b_2() {
    }
}
