package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's AdSize: the adaptive banner width in dp. */
public class AdSize {

    public final int width;

    AdSize(int width) {
        this.width = width;
    }

    /**
     * Only the width is kept; the SDK also works out a banner height for the device.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
