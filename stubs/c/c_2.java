/* Stand-in for androidx ActivityResultContracts.StartActivityForResult (minified c.c_2): an Intent in, an ActivityResult out. */
package c;

public final class c_2 {
}
