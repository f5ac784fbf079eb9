/* Stand-in for the app maker's helper library's About-screen configuration. */
package aboutconfig;

import aboutheader.AboutHeader;

public class AboutConfig {
    public final int appLogoRes;
    public final int appNameRes;
    public final int creditsTextRes;
    public final int companyLogoRes;
    public final int copyrightHolderRes;
    public final AboutColors colors;
    public final AboutHeader header;

    public AboutConfig(int appLogoRes, int appNameRes, int creditsTextRes, int companyLogoRes,
                       int copyrightHolderRes, AboutColors colors, AboutHeader header) {
        this.appLogoRes = appLogoRes;
        this.appNameRes = appNameRes;
        this.creditsTextRes = creditsTextRes;
        this.companyLogoRes = companyLogoRes;
        this.copyrightHolderRes = copyrightHolderRes;
        this.colors = colors;
        this.header = header;
    }
}
