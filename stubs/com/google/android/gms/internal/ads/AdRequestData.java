package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's internal AdRequest data. */
public class AdRequestData {

    public final AdRequestBuilderData builder;

    public AdRequestData(AdRequestBuilderData builder) {
        this.builder = builder;
    }
}
