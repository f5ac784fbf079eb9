/* Stand-in for appcompat MenuBuilder.Callback: a popup menu reports item clicks and its closing here (app.util.MultiplexHandler implements it). */
package menu;

import android.view.MenuItem;

import menupopup.PopupMenuModel;

public interface MenuCallback {
    boolean onMenuItemClick(PopupMenuModel menu, MenuItem item);

    void onPanelClosed(PopupMenuModel menu);
}
