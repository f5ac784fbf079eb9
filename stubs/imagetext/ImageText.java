/* Stand-in for the app maker's helper library's image text: one line of text drawn onto a
   shared image, centred horizontally, its top y dp from the image's top, in the given colour. */
package imagetext;

import android.content.Context;

public abstract class ImageText {
    public final int color;
    public final float y;

    protected ImageText(int color, float y) {
        this.color = color;
        this.y = y;
    }

    /** The text of the line. */
    public abstract CharSequence getText(Context context);
}
