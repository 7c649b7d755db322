/*
 * FullScreenContentCallback for Triangle_Engineer's back-press interstitial with no overridden
 * events, so every full-screen event falls to the base class's empty handlers; it only stores its
 * load callback.
 */
package com.jalreza.geometry.geometrycalculator;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen callback of the back-press interstitial of Triangle_Engineer, made by the load callback that received the ad.
 * The screen leaves on its own right after showing the ad, so nothing more is done here.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {

    public final InterstitialAdLoadCallback loadCallback;

    public InterstitialContentCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
