/*
 * Tracks whether an app open ad is on screen through the static AppOpenManager.isShowingAd flag.
 * When the ad is dismissed, it asks the stored manager to load another ad.
 */
package app.geometry.ui;



import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalreza.geometry.geometrycalculator.AppOpenManager;

public class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.isShowingAd = false;
        // The flag is reset first, so it already reads false while loadAd runs.
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
