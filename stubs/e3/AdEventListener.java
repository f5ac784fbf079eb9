/* Stand-in for the ads SDK's AdListener: every event does nothing unless overridden. */
package e3;

public abstract class AdEventListener {
    public AdEventListener() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
