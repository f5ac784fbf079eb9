/*
 * Compares two excluded views by one screen coordinate, which a sort uses to order them.
 */
package sorting;

import java.util.Comparator;

import imagecapture.ExcludedView;

/**
 * Orders excluded views by position in their parent: kind 5 by y (top to bottom), kind 6 by x
 * (left to right).
 */
public class ViewPositionComparator implements Comparator<ExcludedView> {
    private final int kind;

    public ViewPositionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ExcludedView a, ExcludedView b) {
        // Only kind 6 uses x; any other kind falls through to y.
        if (kind == 6) {
            // getX and getY include the view's translation. Equal positions return 0, so a stable
            // sort keeps their input order.
            return Float.compare(a.view.getX(), b.view.getX());
        }
        return Float.compare(a.view.getY(), b.view.getY());
    }
}
