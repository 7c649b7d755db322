/*
 * Click listener that only dismisses the dialog given to its constructor and leaves the
 * Triangle_Engineer screen unchanged.
 */
package app.geometry.ui;

import android.app.Dialog;
import android.view.View;

import com.jalreza.geometry.geometrycalculator.Triangle_Engineer;

public class EngineerDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public EngineerDismissListener(Triangle_Engineer engineer, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
