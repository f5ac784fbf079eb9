/*
 * Stand-in for appcompat PopupMenu (minified x6.b_2: y context, z menu, B popupHelper, C
 * itemClickListener; also popup.PopupMenuController) over android.widget.PopupMenu. As in the
 * library, the menu's callback is app.util.MultiplexHandler(0, this): an item click reaches its
 * onMenuItemClick(menu, item), which reads itemClickListener; closing reaches onPanelClosed(menu).
 */
package popupmenu;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.OnMenuItemClickListener;

import app.util.MultiplexHandler;
import menu.MenuCallback;
import menupopup.PopupHelper;
import menupopup.PopupMenuModel;

public class MenuPopup {
    public final Context context;
    public final PopupMenuModel menu;
    public final PopupHelper popupHelper;
    public OnMenuItemClickListener itemClickListener;

    public MenuPopup(Context context, View anchor) {
        this.context = context;
        PopupMenu platform = new PopupMenu(context, anchor);
        this.menu = new PopupMenuModel(platform.getMenu());
        this.popupHelper = new PopupHelper(platform, anchor);
        MenuCallback callback = new MultiplexHandler(0, this);
        platform.setOnMenuItemClickListener(item -> callback.onMenuItemClick(menu, item));
        popupHelper.setOnClosed(() -> callback.onPanelClosed(menu));
    }
}
