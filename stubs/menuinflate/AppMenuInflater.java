/* Stand-in for appcompat SupportMenuInflater (minified h.j_2): inflates a menu resource through the platform MenuInflater; a PopupMenuModel is filled through its platform menu. */
package menuinflate;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import menupopup.PopupMenuModel;

public class AppMenuInflater {
    private final Context context;

    public AppMenuInflater(Context context) {
        this.context = context;
    }

    public void inflate(int menuRes, Menu menu) {
        if (menu instanceof PopupMenuModel) {
            menu = ((PopupMenuModel) menu).getPlatformMenu();
        }
        // The platform inflater ignores app-namespace attributes, which SupportMenuInflater reads.
        new MenuInflater(context).inflate(menuRes, menu);
    }
}
