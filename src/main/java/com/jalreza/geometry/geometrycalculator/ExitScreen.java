/*
 * Activity that shows nothing: on creation it finishes itself and removes its whole task from the
 * recent-apps list.
 */
package com.jalreza.geometry.geometrycalculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Started by GeoObjects as the root of a new task when the user leaves; it ends the app by
 * closing that task.
 */
public class ExitScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
