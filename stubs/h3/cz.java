package h3;

import com.google.android.gms.internal.ads.n1_2;

import v2.b_2;

/** Stand-in for the ads SDK's internal adapter from a remote load to a RewardedAdLoadCallback. */
public class cz {

    public final b_2 callback;
    public final n1_2 loader;

    public cz(b_2 callback, n1_2 loader) {
        this.callback = callback;
        this.loader = loader;
    }
}
