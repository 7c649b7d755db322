package app.geometry.ui;

import android.content.DialogInterface;

import com.jalreza.geometry.geometrycalculator.GeoObjects;

/**
 * The shape id is fixed when the listener is created.
 */
public class GeoObjectsChoiceListener implements DialogInterface.OnClickListener {

    public final GeoObjects objects;
    public final int shapeId;

    public GeoObjectsChoiceListener(GeoObjects objects, int shapeId) {
        this.objects = objects;
        this.shapeId = shapeId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The flag is set whether or not a rewarded ad is shown.
        objects.openPendingOnAdClose = true;

        // With no loaded rewarded ad, the shape opens directly.
        if (objects.rewardedAd != null) {
            objects.rewardedAd.show(objects, objects.rewardListener);
        } else {
            objects.openActivityFor(shapeId);
        }
    }
}
