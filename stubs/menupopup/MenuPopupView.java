/* Stand-in for appcompat's popup list view of a menu (the type of i.b0_2.j): forwards the show-icons flag to the platform popup. */
package menupopup;

import android.widget.PopupMenu;

public class MenuPopupView {
    private final PopupMenu platform;

    public MenuPopupView(PopupMenu platform) {
        this.platform = platform;
    }

    public void setForceShowIcon(boolean force) {
        platform.setForceShowIcon(force);
    }
}
