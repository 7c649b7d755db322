package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's internal banner controller: no remote ad manager exists here. */
public class AdController {

    public final RemoteAdManager remoteAdManager = null;
}
