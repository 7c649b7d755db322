package com.google.android.gms.internal.ads;

import android.content.Context;

import h3.py;

/** Stand-in for the ads SDK's internal rewarded-ad loader: no remote loader ({@code a}) exists here. */
public class n1_2 {

    public final py a = null;
    public final Context b;

    public n1_2(Context context, String adUnitId) {
        b = context;
    }
}
