package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the ads SDK's internal logger. */
public class SdkErrorLogger {

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
