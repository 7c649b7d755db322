package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AdController;

/**
 * Stand-in for the ads SDK's BaseAdView: an empty view. A load never delivers an ad; its
 * controller holds no remote ad manager.
 */
public class BaseAdView extends FrameLayout {

    public final AdController adController = new AdController();
    private String adUnitId;
    private AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * This only removes the child views; the SDK also releases the ad's resources.
     */
    public void destroy() {
        removeAllViews();
    }

    public void pause() {
    }
}
