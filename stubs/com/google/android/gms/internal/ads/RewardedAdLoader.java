package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's internal rewarded-ad loader: no remote loader exists here. */
public class RewardedAdLoader {

    public final RemoteRewardedAdLoader remoteLoader = null;
    public final Context context;

    public RewardedAdLoader(Context context, String adUnitId) {
        this.context = context;
    }
}
