/*
 * Stand-in for the ads SDK's banner view. No network: it shows a plain placeholder banner, and
 * loadAd() reports onAdLoaded on the main looper, or onAdFailedToLoad with loadError when a
 * test has set one.
 */
package e3;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytabex.tipcalculator.R;

public class BannerAdView extends FrameLayout {
    /** When set, loads fail with this error. */
    public static AdLoadError loadError;

    private AdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText(R.string.ad_placeholder_text);
        label.setTextColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK's AdView, this takes no AdRequest and checks no ad size or unit id. It only
     * ever reports onAdLoaded or onAdFailedToLoad, never onAdImpression, onAdOpened, onAdClicked
     * or onAdClosed.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            AdLoadError error = loadError;
            if (error != null) {
                listener.onAdFailedToLoad(error);
            } else {
                listener.onAdLoaded();
            }
        });
    }

    /** A banner is 320 dp wide at most and fills the height it is given (50 dp otherwise). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize(Math.round(320 * density), widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(50 * density) : MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
