/* Stand-in for Play services' OnSuccessListener in the role the split-install file cleanup uses:
   the success value is the list of file names to keep. */
package tasks;

public interface SuccessListener {
    void removeStaleFiles(Object result);
}
