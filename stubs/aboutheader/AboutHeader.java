/* Stand-in for the app maker's helper library's About-screen header: its title and colour. */
package aboutheader;

public class AboutHeader {
    public final int titleRes;
    public final int color;

    public AboutHeader(int titleRes, int color) {
        this.titleRes = titleRes;
        this.color = color;
    }
}
