/* Stand-in for androidx WindowInsetsCompat; only named as a parameter type in the tree. */
package insets;

public final class InsetsValue {
}
