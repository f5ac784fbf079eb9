/*
 * Starts MainActivity through AppDriver, then alternates a main-menu tap with startNext to open
 * each requested screen, rendering every window into a bitmap saved as PNG. Rendering is native
 * and the device is fixed at 411x860 dp, xhdpi, so every run draws images of the same size.
 */
package launcher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cytabex.tipcalculator.R;

import com.cytabex.tipcalculator.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.AppDriver;

/**
 * The README's start command: not a test. It starts App and MainActivity as the launcher does,
 * opens the default-values and About screens as the main menu does, and saves what each screen
 * shows under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h860dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = AppDriver.startMain();
        save(main, "main");

        // Each startNext call consumes the next intent main queued, so every menu tap must be
        // followed by exactly one startNext before the next tap.
        AppDriver.clickMainMenuItem(main, R.id.mainMenu_DefaultValues);
        save(AppDriver.startNext(main), "default_values");

        AppDriver.clickMainMenuItem(main, R.id.mainMenu_About);
        save(AppDriver.startNext(main), "about");
    }

    private static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        // Measures and lays out the decor view at the full display size, so the bitmap matches the
        // view's bounds; at xhdpi (2x) the 411x860 dp qualifier gives 822x1720 pixels.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The folder is relative to the working directory, and an existing folder is left as it
        // is.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
