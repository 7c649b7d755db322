package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's internal request converter. */
public class RequestParcelConverter {

    public static final RequestParcelConverter INSTANCE = new RequestParcelConverter();

    public AdRequestData convert(Context context, AdRequestData request) {
        return request;
    }
}
