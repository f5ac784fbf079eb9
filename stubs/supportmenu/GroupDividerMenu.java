/* Stand-in for androidx SupportMenu (minified e0.a_2): a Menu that can draw dividers between its groups. */
package supportmenu;

import android.view.Menu;

public interface GroupDividerMenu extends Menu {
    @Override
    void setGroupDividerEnabled(boolean enabled);
}
