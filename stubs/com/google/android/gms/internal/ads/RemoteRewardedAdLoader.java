package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote rewarded-ad loader; none exists here. */
public interface RemoteRewardedAdLoader {

    void loadAd(AdRequestData request, RewardedAdLoadCallbackAdapter callback) throws RemoteException;
}
