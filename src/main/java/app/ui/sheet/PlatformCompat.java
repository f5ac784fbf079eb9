/*
 * Provides static pass-throughs to platform APIs: setters on a media-metrics TrackChangeEvent
 * builder, a PlaybackMetrics builder factory, lookups of the top rounded corners of a
 * WindowInsets, and a whole-file SHA-256 checksum request for a package. Callers must make sure
 * the running platform provides these classes before calling any method here.
 */
package app.ui.sheet;

import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.ChecksumListener;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PlatformCompat {
    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void applyLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    public static void clearTrackState(TrackChangeEvent.Builder builder) {
        // Marks the track as off instead of setting any track details.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // getRoundedCorner returns null when the display has no rounded corner at that position,
        // and the same holds for the top-right lookup.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, ChecksumListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Split APKs are excluded (false) and only the whole-file SHA-256 type is requested.
        // Results arrive through the listener, and an unknown package throws
        // NameNotFoundException.
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, listener);
    }
}
