/* Stand-in for a Play services OnFailureListener. */
package app.callbacks;

public interface ResultCallback {
    void onFailure(Exception e);
}
