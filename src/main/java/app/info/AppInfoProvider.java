/*
 * Builds one component whose behaviour depends on kind. Kind 0 reads one fact about the running
 * app or device from a Context, obtained by casting container.b(Context.class), and returns it
 * paired with name as an AppInfoEntry. Any other kind hands creation to a ComponentInfo's factory
 * inside a tracing section labelled with name. The payload is cast by kind, so kind 0 needs a
 * ValueExtractor that is also a ProductTypeHolder, and other kinds need a ComponentInfo, or create
 * throws ClassCastException.
 */
package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.g4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import components.Component;
import components.ComponentInfo;

import holders.ProductTypeHolder;

public final class AppInfoProvider implements Component {
    /**
     * Selects the branch in create: 0 produces an AppInfoEntry, and every other value delegates to
     * a ComponentInfo factory.
     */
    public final int kind;
    public final String name;
    /**
     * Type depends on kind; see the casts in create.
     */
    public final Object payload;

    public AppInfoProvider(int kind, Object payload, String name) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object create(g4_2 container) {
        int kind = this.kind;
        final String name = this.name;
        final Object payload = this.payload;
        switch (kind) {
            case 0:
                final ValueExtractor extractor = (ValueExtractor) payload;
                Context context = (Context) container.b(Context.class);
                // The holder's type picks which fact is read; its value also sets what payload
                // must be for kind 0.
                int selector = ((ProductTypeHolder) extractor).type;
                // Stays empty when the chosen fact is unavailable, so the entry is still built
                // rather than failing.
                String value = "";
                // 20: target SDK, 21: min SDK, 22: device type, otherwise the installer package
                switch (selector) {
                    case 20:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 21:
                        ApplicationInfo minSdkInfo = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // keep the empty value.
                        if (minSdkInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            value = String.valueOf(minSdkInfo.minSdkVersion);
                        }
                        break;
                    case 22:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks run in order and the first match wins: a device reporting both
                        // the television and watch features yields "tv". A device matching none of
                        // them keeps the empty value.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    default:
                        // getInstallerPackageName returns null for an app with no recorded
                        // installer, leaving the value empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        break;
                }
                return new AppInfoEntry(name, value);
            default:
                final ComponentInfo component = (ComponentInfo) payload;
                try {
                    // The finally block ends the section even when the factory throws, keeping
                    // begin and end calls paired on this thread.
                    Trace.beginSection(name);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
