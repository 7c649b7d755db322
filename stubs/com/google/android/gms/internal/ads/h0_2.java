package com.google.android.gms.internal.ads;

import h3.kj;

/** Stand-in for the ads SDK's internal banner controller: no remote ad manager ({@code i}) exists here. */
public class h0_2 {

    public final kj i = null;
}
