package app.geometry.ui;

import android.content.DialogInterface;

import com.jalreza.geometry.geometrycalculator.GeoObjects;

/**
 * The choice is fixed when the listener is created.
 */
public class GeoObjectsChoiceListener implements DialogInterface.OnClickListener {

    public final GeoObjects objects;
    public final int choice;

    public GeoObjectsChoiceListener(GeoObjects objects, int choice) {
        this.objects = objects;
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialogx, int which) {
        dialogx.dismiss();
        // The flag is set whether or not a rewarded ad is shown.
        objects.shouldShowAd = true;

        // With no loaded rewarded ad, the choice opens directly.
        if (objects.rewardedAd != null) {
            objects.rewardedAd.show(objects, objects.rewardListener);
        } else {
            objects.openActivityFor(choice);
        }
    }
}
