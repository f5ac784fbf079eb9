/* Stand-in for Material's MaterialShapeDrawable: the sheet background's corner interpolation (1 full, 0 square). */
package shape;

public class BackgroundShape {
    public float progress = 1f;

    /**
     * This only stores the value, unlike MaterialShapeDrawable, which also redraws when the
     * interpolation changes.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
