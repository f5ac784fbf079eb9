/*
 * Single-argument callback bound to MainActivity whose type picks the work. Type 0 takes a
 * returned Intent, decodes tip data carried as JSON in its extras, copies it into the activity's
 * TipCalculator and refreshes the tip views. Any other type ignores its Boolean argument and
 * reloads the banner into the activity's content scroll view and ad container. Both paths read the
 * activity's tip or binding fields and throw if they are not yet set, so the callback must only
 * run after the activity has created them.
 */
package app.listeners;

import android.content.Intent;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.internal.ads.BannerAds;
import com.cytabex.tipcalculator.activities.MainActivity;

import kotlin.Unit;
import calc.tip.TipCalculator;
import kotlin.jvm.internal.Intrinsics;
import databinding.MainBinding;
import kotlin.jvm.functions.Function1;
import json.JsonSerializer;
import kotlin.jvm.internal.Lambda;

public final class MainActivityCallback extends Lambda implements Function1 {
    /**
     * 0 selects the Intent handler; 1 and every other value take the banner path.
     */
    public final int type;

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int type) {
        // Arity 1 for the Kotlin Lambda base class, matching the single argument of invoke.
        super(1);
        this.type = type;
        this.activity = activity;
    }

    /**
     * Passes the activity's scroll view and ad container to BannerAds.loadBanner. Throws when the
     * activity's binding is not set yet.
     */
    public final void refreshAdLayout() {
        // Both branches are the same; binding is read twice and checked each time, so either read
        // can throw.
        switch (this.type) {
            case 1: {
                MainActivity activity2 = this.activity;
                MainBinding binding = activity2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ScrollView scrollViewContent = binding.scrollViewContent;
                Intrinsics.checkNotNullExpressionValue(scrollViewContent, "binding.scrollViewContent");

                MainBinding binding2 = activity2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                LinearLayoutCompat layoutAdContainer = binding2.layoutAdContainer;
                Intrinsics.checkNotNullExpressionValue(layoutAdContainer, "binding.layoutAdContainer");
                BannerAds.loadBanner(activity2, scrollViewContent, layoutAdContainer);
                return;
            }
            default: {
                MainActivity activity3 = this.activity;
                MainBinding binding3 = activity3.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ScrollView scrollViewContent2 = binding3.scrollViewContent;
                Intrinsics.checkNotNullExpressionValue(scrollViewContent2, "binding.scrollViewContent");

                MainBinding binding4 = activity3.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                LinearLayoutCompat layoutAdContainer2 = binding4.layoutAdContainer;
                Intrinsics.checkNotNullExpressionValue(layoutAdContainer2, "binding.layoutAdContainer");
                BannerAds.loadBanner(activity3, scrollViewContent2, layoutAdContainer2);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object arg) {
        // Every branch returns Unit, so callers get no value back.
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                Intent it = (Intent) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // The extra named result_tip_data_key must hold the serialized tip data; the
                // decoded object only supplies values and is not stored in the activity.
                TipCalculator tipData = new JsonSerializer().decode(it.getStringExtra("result_tip_data_key"));

                MainActivity activity = this.activity;
                TipCalculator tip = activity.tip;
                if (tip == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }

                // Live is turned off before the copy and back on only after the last setter, and
                // the views are refreshed once after that, with false.
                tip.setLive(false);
                TipCalculator tip2 = activity.tip;
                if (tip2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }

                // tipOnTaxes is a plain field write with no setter, so recalculation is triggered
                // by hand, and only when live is set.
                tip2.tipOnTaxes = tipData.tipOnTaxes;

                if (tip2.live) {
                    tip2.recalculate();
                }

                TipCalculator tip3 = activity.tip;
                if (tip3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }

                // Taxes are always restored in the TAXES_BY_PERCENTAGE mode, using the stored
                // percentage.
                tip3.setTaxes(MainActivity.TAXES_BY_PERCENTAGE, tipData.taxesPercentage);
                TipCalculator tip4 = activity.tip;
                if (tip4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }

                tip4.setTipDataBy(tipData.tipDataBy);
                TipCalculator tip5 = activity.tip;
                if (tip5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }

                tip5.setTipPercentage(tipData.tipPercentage);
                TipCalculator tip6 = activity.tip;
                if (tip6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }

                tip6.setTipValue(tipData.tipValue);
                TipCalculator tip7 = activity.tip;
                if (tip7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }

                tip7.setTotalToPayRoundingMode(tipData.totalToPayRoundingMode);
                TipCalculator tip8 = activity.tip;
                if (tip8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tip");
                    throw null;
                }

                tip8.setLive(true);
                activity.refreshTipViews(false);
                break;

            case 1:
                ((Boolean) arg).booleanValue();
                refreshAdLayout();
                break;
            default:
                ((Boolean) arg).booleanValue();
                refreshAdLayout();
                break;
        }
        return unit;
    }
}
