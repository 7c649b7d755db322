/*
 * Dialog button listener that only closes its dialog; it ignores the which index and the Triangle
 * argument.
 */
package app.geometry.ui;

import android.content.DialogInterface;

import com.jalreza.geometry.geometrycalculator.Triangle;

public class TriangleDismissListener implements DialogInterface.OnClickListener {

    public TriangleDismissListener(Triangle triangle) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
