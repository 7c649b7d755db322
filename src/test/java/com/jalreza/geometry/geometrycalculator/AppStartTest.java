package com.jalreza.geometry.geometrycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The tiles of the shape grid, in order. */
    static List<View> tiles(GeoObjects menu) {
        List<View> tiles = new ArrayList<>();
        ViewGroup rows = (ViewGroup) menu.recyclerView.getChildAt(0);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                tiles.add(row.getChildAt(c));
            }
        }
        return tiles;
    }

    @Test
    public void splashOpensTheMenuOnceBothAnimationsEnd() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(GeoObjects.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());

        GeoObjects menu = Robolectric.buildActivity(GeoObjects.class, started).setup().get();
        List<View> tiles = tiles(menu);
        assertEquals(25, tiles.size());
        assertEquals("Circle", ((TextView) tiles.get(11).findViewById(R.id.shape_title)).getText().toString());
    }
}
