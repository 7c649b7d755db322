package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the rating dialog's cancel listener: cancelling counts as "Later". */
public class LaterCancelListener implements DialogInterface.OnCancelListener {

    private final Context context;

    public LaterCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RateThisApp.askLater(context);
    }
}
