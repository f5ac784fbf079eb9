/* Stand-in for Kotlin's PlatformImplementations (the base of the platform strategy). */
package n9;

public class d_2 {
}
