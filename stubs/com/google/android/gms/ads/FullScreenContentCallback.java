package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's FullScreenContentCallback. The screens override its events under
 * two sets of names: {@code c()} / onShown when the ad is shown, {@code a()} / onDismissed when
 * it is closed; the short names hand on to the long ones.
 */
public class FullScreenContentCallback {

    public FullScreenContentCallback() {
    }

    public FullScreenContentCallback(int unused) {
    }

    /** The ad was dismissed. */
    public void a() {
        onDismissed();
    }

    /** The ad was shown. */
    public void c() {
        onShown();
    }

    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onShowFailed(AdError adError) {
    }
}
