/* Stand-in for a Google Mobile Ads internal provider of a remotely created banner ad. */
package adproviders;

import objectwrap.ObjectWrapper;

public interface BannerAdProvider {
    ObjectWrapper getBannerAd();
}
