package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the rating dialog's "No thanks" button: opts out. */
public class NoThanksClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    public NoThanksClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (RateThisApp.callback != null) {
            RateThisApp.callback.onNoClicked();
        }
        RateThisApp.setOptOut(context, true);
    }
}
