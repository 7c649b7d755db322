package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the ads SDK's MobileAds. No ad service is started here. */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener is called at once on the caller's thread, while the SDK reports later, once
        // initialization has finished.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
