package v2;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ads SDK's RewardedAdLoadCallback: {@code b} is onAdLoaded, {@code a} onAdFailedToLoad. */
public abstract class b_2 {

    public void b(Object ad) {
    }

    public void a(LoadAdError error) {
    }
}
