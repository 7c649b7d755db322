/*
 * Cancel-button handler for the options dialog: it only dismisses the dialog and never touches the
 * activity, so the chosen option and the shown pages stay as they were.
 */
package app.geometry.ui;

import android.app.Dialog;
import android.view.View;

import com.jalreza.geometry.geometrycalculator.Geometric_calcula_1;

/**
 * Closes the options dialog and leaves the chosen option as it was.
 */
public class DialogCancelListener implements View.OnClickListener {

    public final Geometric_calcula_1 activity;
    public final Dialog dialog;

    public DialogCancelListener(Geometric_calcula_1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
