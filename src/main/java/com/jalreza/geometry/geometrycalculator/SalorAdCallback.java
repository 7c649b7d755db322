/*
 * FullScreenContentCallback for Geometric_salor's back-press interstitial; it overrides nothing,
 * so the base class's empty handlers apply, and it only stores its load callback.
 */
package com.jalreza.geometry.geometrycalculator;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen callback of the back-press interstitial of Geometric_salor, made by the load callback that received the ad.
 * The screen leaves on its own right after showing the ad, so nothing more is done here.
 */
public class SalorAdCallback extends FullScreenContentCallback {

    public final InterstitialAdLoadCallback loadCallback;

    public SalorAdCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
