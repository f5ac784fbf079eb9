/*
 * Holds one view to leave out of a captured image, together with how to leave it out; every field
 * is fixed at construction.
 */
package imagecapture;

import android.view.View;

/**
 * A view left out of an image made from its parent. exclusionType says how: 1 paints it over with
 * the background, 2 cuts its rows out, 3 cuts its columns out, 4 cuts both.
 */
public class ExcludedView {
    public final View view;
    public final int exclusionType;
    public final boolean includeMargins;

    /** Cuts the view's rows out of the image; the margins are cut too when includeMargins is set. */
    public ExcludedView(View view, boolean includeMargins) {
        // Only the reference is kept, so the view's position is read later, when the image is
        // made.
        this.view = view;
        this.exclusionType = 2;
        this.includeMargins = includeMargins;
    }
}
