/* Stand-in for androidx ActivityResultContracts.StartActivityForResult: an Intent in, an ActivityResult out. */
package c;

public final class StartActivityForResult {
}
