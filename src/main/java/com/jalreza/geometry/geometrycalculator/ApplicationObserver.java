package com.jalreza.geometry.geometrycalculator;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Observer of the app's process lifecycle, registered by MyApp before the ads SDK starts.
 */
public class ApplicationObserver implements DefaultLifecycleObserver {
}
