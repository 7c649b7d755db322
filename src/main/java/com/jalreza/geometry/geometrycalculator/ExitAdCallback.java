package com.jalreza.geometry.geometrycalculator;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen callback of the exit interstitial of GeoObjects, made by the load callback that received the ad.
 * It does nothing when the ad closes, so GeoObjects stays open behind it; only the no-ad path of
 * showExitAd starts ExitScreen.
 */
public class ExitAdCallback extends FullScreenContentCallback {

    public final InterstitialAdLoadCallback loadCallback;

    public ExitAdCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
