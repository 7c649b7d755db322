package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ads SDK's internal AdRequest builder data. */
public class AdRequestBuilderData {

    public final Set<String> testDevices = new HashSet<>();
}
