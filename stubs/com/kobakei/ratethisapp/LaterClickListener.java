package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the rating dialog's "Later" button: the waiting period starts again. */
public class LaterClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    public LaterClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateThisApp.askLater(context);
    }
}
