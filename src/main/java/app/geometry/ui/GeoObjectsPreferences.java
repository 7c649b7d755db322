package app.geometry.ui;

import android.content.SharedPreferences;

import com.jalreza.geometry.geometrycalculator.GeoObjects;

import com.kobakei.ratethisapp.RateThisApp;

/**
 * Holds the objects screen and its preferences for RateThisApp callbacks: the rating dialog's
 * answer is kept as "rate_app", true once the user rated or declined, so it is not asked again.
 */
public class GeoObjectsPreferences implements RateThisApp.Callback {

    public final GeoObjects objects;
    public final SharedPreferences preferences;

    public GeoObjectsPreferences(GeoObjects objects, SharedPreferences preferences) {
        this.objects = objects;
        this.preferences = preferences;
    }

    @Override
    public void onYesClicked() {
        preferences.edit().putBoolean("rate_app", true).apply();
    }

    @Override
    public void onNoClicked() {
        preferences.edit().putBoolean("rate_app", true).apply();
    }

    @Override
    public void onCancelClicked() {
        preferences.edit().putBoolean("rate_app", false).apply();
    }
}
