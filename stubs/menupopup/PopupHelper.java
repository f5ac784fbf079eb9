/*
 * Stand-in for appcompat MenuPopupHelper (minified i.b0_2: h forceShowIcon, j popup, g
 * dropDownGravity, f anchorView, b() isShowing, d(..) showPopup): shows the platform PopupMenu
 * with the icons flag and gravity set here.
 */
package menupopup;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

public class PopupHelper {
    public boolean forceShowIcon;
    public MenuPopupView popup;
    public int dropDownGravity = Gravity.START;
    public View anchorView;

    private final PopupMenu platform;
    private boolean showing;

    public PopupHelper(PopupMenu platform, View anchorView) {
        this.platform = platform;
        this.anchorView = anchorView;
        this.popup = new MenuPopupView(platform);
    }

    public boolean isShowing() {
        return showing;
    }

    /** The offsets and the two flags of the library have no platform counterpart; the popup opens at its anchor. */
    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        platform.setForceShowIcon(forceShowIcon);
        platform.setGravity(dropDownGravity);
        platform.show();
        showing = true;
    }

    /** Runs when the popup closes. */
    public void setOnClosed(Runnable action) {
        platform.setOnDismissListener(menu -> {
            showing = false;
            action.run();
        });
    }
}
