package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's AdView, the banner: an empty view (see its base, b_2). */
public class AdView extends b_2 {

    public AdView(Context context) {
        super(context);
    }
}
