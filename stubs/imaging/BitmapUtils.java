/* Stand-in for the app maker's helper library's bitmap helpers: drawing text lines onto an image
   and saving it into the app's cache directory for sharing. */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import components.ComponentConfig;
import imagetext.ImageText;
import providers.Providers;

public class BitmapUtils {

    /** Draws each line (14 dp text) onto the bitmap, centred horizontally, its top line.y dp from the top. */
    public static void drawTextLines(Context context, Bitmap bitmap, List<ImageText> lines) {
        float density = context.getResources().getDisplayMetrics().density;
        Canvas canvas = new Canvas(bitmap);
        for (ImageText line : lines) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(line.color);
            paint.setTextSize(14f * density);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextAlign(Paint.Align.CENTER);
            String text = line.getText(context).toString();
            float baseline = line.y * density - paint.getFontMetrics().ascent;
            canvas.drawText(text, bitmap.getWidth() / 2f, baseline, paint);
        }
    }

    /**
     * Writes the bitmap into cache/images and returns a content Uri of the app's provider
     * (ComponentConfig.authority).
     */
    public static Uri saveToCache(Context context, Bitmap bitmap, Bitmap.CompressFormat format)
            throws IOException {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Unable to create " + dir);
        }
        File file = new File(dir, "image_" + System.currentTimeMillis() + "." + format.name().toLowerCase());
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("Unable to write " + file);
            }
        }
        return Providers.getUriForFile(context, ComponentConfig.authority, file);
    }
}
