/*
 * Rating-dialog callback for GeoObjects that stores the user's answer in the supplied
 * SharedPreferences under "rate_app". Yes and No both store true, while Cancel stores false.
 */
package app.geometry.ui;

import android.content.SharedPreferences;

import com.jalreza.geometry.geometrycalculator.GeoObjects;

import com.kobakei.ratethisapp.RateThisApp;

/**
 * The rating dialog's callback for the objects screen: the answer is kept in the given
 * preferences as "rate_app", true once the user rated or declined, so it is not asked again.
 */
public class GeoObjectsRateCallback implements RateThisApp.Callback {

    public final GeoObjects objects;
    public final SharedPreferences preferences;

    public GeoObjectsRateCallback(GeoObjects objects, SharedPreferences preferences) {
        this.objects = objects;
        this.preferences = preferences;
    }

    @Override
    public void onYesClicked() {
        // apply() writes the change asynchronously, so the click handler does not block the UI
        // thread.
        preferences.edit().putBoolean("rate_app", true).apply();
    }

    @Override
    public void onNoClicked() {
        preferences.edit().putBoolean("rate_app", true).apply();
    }

    @Override
    public void onCancelClicked() {
        // Cancel writes false, replacing any earlier value, unlike the other two answers.
        preferences.edit().putBoolean("rate_app", false).apply();
    }
}
