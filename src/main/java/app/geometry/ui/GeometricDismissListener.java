/*
 * Click listener that only dismisses the dialog given to its constructor and leaves the
 * Geometric_trap_calcula_1 screen unchanged.
 */
package app.geometry.ui;

import android.app.Dialog;
import android.view.View;

import com.jalreza.geometry.geometrycalculator.Geometric_trap_calcula_1;

public class GeometricDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public GeometricDismissListener(Geometric_trap_calcula_1 activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
