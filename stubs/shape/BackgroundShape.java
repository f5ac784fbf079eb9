/* Stand-in for Material's MaterialShapeDrawable: the sheet background whose corners follow an interpolation (1 full, 0 square). */
package shape;

import android.graphics.drawable.GradientDrawable;

public class BackgroundShape extends GradientDrawable {
    public float cornerSize;
    public float progress = 1f;

    public void setProgress(float progress) {
        this.progress = progress;
        setCornerRadius(cornerSize * progress);
    }
}
