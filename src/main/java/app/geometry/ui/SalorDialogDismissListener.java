/*
 * Click listener that only dismisses the dialog given to its constructor and leaves the
 * Geometric_salor screen unchanged.
 */
package app.geometry.ui;

import android.app.Dialog;
import android.view.View;

import com.jalreza.geometry.geometrycalculator.Geometric_salor;

public class SalorDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public SalorDialogDismissListener(Geometric_salor geometricSalor, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
