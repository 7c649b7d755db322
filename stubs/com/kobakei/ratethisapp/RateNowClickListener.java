package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the rating dialog's "Rate now" button: opens the store page for this app and opts out. */
public class RateNowClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    public RateNowClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (RateThisApp.callback != null) {
            RateThisApp.callback.onYesClicked();
        }
        // The store link here is always built from the package name; the library's Config can also
        // hold a custom URL to open instead, which this stub's Config lacks.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
        RateThisApp.setOptOut(context, true);
    }
}
