/* Stand-in for the ads SDK's checksum listener: keeps the checksums it is given. */
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public class ChecksumListener implements PackageManager.OnChecksumsReadyListener {
    public volatile List<ApkChecksum> checksums;

    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
        this.checksums = checksums;
    }
}
