package com.google.android.gms.ads;

/** Stand-in for the ads SDK's OnUserEarnedRewardListener, written here with no method of its own. */
public interface OnUserEarnedRewardListener {
}
