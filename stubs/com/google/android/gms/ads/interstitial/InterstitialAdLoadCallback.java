package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ads SDK's InterstitialAdLoadCallback. The screens override its events under
 * two sets of names ({@code b(Object)} / onAdLoaded, {@code a} / onAdFailedToLoad); the short
 * names hand on to the long ones.
 */
public abstract class InterstitialAdLoadCallback {

    public void b(Object ad) {
        onAdLoaded((InterstitialAd) ad);
    }

    public void a(LoadAdError error) {
        onAdFailedToLoad(error);
    }

    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
