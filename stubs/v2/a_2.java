package v2;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import f2.n_2;

/**
 * Stand-in for the ads SDK's RewardedAd. Loads never deliver one here; an ad that a test hands
 * in reports shown, then dismissed, when shown.
 */
public class a_2 {

    private FullScreenContentCallback callback;

    /** setFullScreenContentCallback */
    public void a(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, n_2 rewardListener) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }

    public void b(Activity activity, n_2 rewardListener) {
        show(activity, rewardListener);
    }
}
