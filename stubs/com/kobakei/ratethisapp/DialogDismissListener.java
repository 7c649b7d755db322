package com.kobakei.ratethisapp;

import android.content.DialogInterface;

/** Stand-in for the rating dialog's dismiss listener: forgets the dialog, so a later one may be shown. */
public class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (RateThisApp.dialogRef != null) {
            RateThisApp.dialogRef.clear();
        }
    }
}
