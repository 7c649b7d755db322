/*
 * When GeoObjects' exit interstitial is dismissed, clears the activity's held ad and calls
 * showExitAd again to complete the exit.
 */
package com.jalreza.geometry.geometrycalculator;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the exit interstitial of GeoObjects. When the ad closes, the spent ad is
 * dropped and the exit finishes through showExitAd's no-ad path, which starts ExitScreen.
 */
public class ExitAdCallback extends FullScreenContentCallback {

    public final GeoObjects activity;

    public ExitAdCallback(GeoObjects activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Nulled first, so that showExitAd sees no ad and takes its no-ad path instead of showing
        // the spent ad again.
        activity.interstitialAd = null;
        activity.showExitAd();
    }
}
