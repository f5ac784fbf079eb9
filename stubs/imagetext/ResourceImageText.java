/* Stand-in for the app maker's helper library's image text taken from a string resource. */
package imagetext;

import android.content.Context;

public class ResourceImageText extends ImageText {
    public final int textRes;

    public ResourceImageText(int textRes, int color, float y) {
        super(color, y);
        this.textRes = textRes;
    }

    @Override
    public CharSequence getText(Context context) {
        return context.getText(textRes);
    }
}
