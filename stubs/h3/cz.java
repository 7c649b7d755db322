package h3;

import com.google.android.gms.internal.ads.n1_2;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Stand-in for the ads SDK's internal adapter from a remote load to a RewardedAdLoadCallback. */
public class cz {

    public final RewardedAdLoadCallback callback;
    public final n1_2 loader;

    public cz(RewardedAdLoadCallback callback, n1_2 loader) {
        this.callback = callback;
        this.loader = loader;
    }
}
