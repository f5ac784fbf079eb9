/* Stand-in for the app maker's helper library's About-screen colours. */
package aboutconfig;

public class AboutColors {
    public final int accentColor;
    public final int backgroundColor;
    public final int textColor;
    public final int iconColor;

    public AboutColors(int accentColor, int backgroundColor, int textColor, int iconColor) {
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
    }
}
