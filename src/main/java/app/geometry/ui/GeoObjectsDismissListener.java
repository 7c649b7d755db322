/*
 * Dialog button listener that only closes its dialog; it ignores the which index and the
 * GeoObjects argument.
 */
package app.geometry.ui;

import android.content.DialogInterface;

import com.jalreza.geometry.geometrycalculator.GeoObjects;

public class GeoObjectsDismissListener implements DialogInterface.OnClickListener {

    public GeoObjectsDismissListener(GeoObjects objects) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
