package app.geometry.ui;

import android.content.SharedPreferences;

import com.jalreza.geometry.geometrycalculator.GeoObjects;

import prefs.PreferenceStore;

/**
 * Holds the objects screen and its preferences for PreferenceStore callbacks.
 */
public class GeoObjectsPreferences implements PreferenceStore.Listener {

    public final GeoObjects objects;
    public final SharedPreferences preferences;

    public GeoObjectsPreferences(GeoObjects objects, SharedPreferences preferences) {
        this.objects = objects;
        this.preferences = preferences;
    }
}
