/* Stand-in for androidx MenuCompat's API 28 path (minified k0.l_2.a): enables group dividers on a platform menu. */
package menucompat;

import android.view.Menu;

public class MenuApi28 {
    public static void setGroupDividerEnabled(Menu menu, boolean enabled) {
        menu.setGroupDividerEnabled(enabled);
    }
}
