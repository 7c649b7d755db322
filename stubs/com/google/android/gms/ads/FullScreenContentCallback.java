package com.google.android.gms.ads;

/** Stand-in for the ads SDK's FullScreenContentCallback: the events of a full-screen ad. */
public class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
