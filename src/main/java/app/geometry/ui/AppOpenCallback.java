package app.geometry.ui;



import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalreza.geometry.geometrycalculator.AppOpenManager;

/**
 * Tracks ad display in the shared static AppOpenManager.isShowingAd flag.
 */
public class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public void onShown() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onDismissed() {
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onShowFailed(AdError adError) {
    }
}
