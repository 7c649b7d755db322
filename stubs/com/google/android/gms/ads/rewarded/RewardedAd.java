package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the ads SDK's RewardedAd. Loads never deliver one here; an ad that a test hands
 * in reports shown, then dismissed, when shown.
 */
public class RewardedAd {

    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * rewardListener is ignored here, so no reward is ever reported.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
