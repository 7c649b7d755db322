package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Stand-in for the ads SDK's internal adapter from a remote load to a RewardedAdLoadCallback. */
public class RewardedAdLoadCallbackAdapter {

    public final RewardedAdLoadCallback callback;
    public final RewardedAdLoader loader;

    public RewardedAdLoadCallbackAdapter(RewardedAdLoadCallback callback, RewardedAdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }
}
