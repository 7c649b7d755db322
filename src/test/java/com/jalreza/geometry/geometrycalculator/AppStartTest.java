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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.xEnded && splash.yEnded);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(GeoObjects.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());

        GeoObjects menu = Robolectric.buildActivity(GeoObjects.class, started).setup().get();
        List<View> tiles = tiles(menu);
        assertEquals(25, tiles.size());
        assertEquals("Circle", ((TextView) tiles.get(11).findViewById(R.id.shape_title)).getText().toString());
    }

    static Class<?> screenFor(int id) {
        if (id <= 3) return Triangle_Engineer.class;
        if (id == 6 || id == 7) return Geometric_trap_calcula_1.class;
        if (id == 4 || id == 5 || id == 9 || id == 12 || id == 17) return Geometric_calcula_1.class;
        if (id == 8 || id == 10 || id == 11 || id == 13 || id == 14) return Triangle.class;
        return Geometric_salor.class;
    }

    @Test
    public void everyTileOpensItsScreenAndEveryVariantItsCalculator() {
        GeoObjects menu = Robolectric.buildActivity(GeoObjects.class).setup().get();
        List<View> tiles = tiles(menu);
        for (int id = 0; id < 25; id++) {
            tiles.get(id).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals("tile " + id, screenFor(id).getName(), intent.getComponent().getClassName());
            assertEquals(id, intent.getIntExtra("main_clicked", -1));
            android.app.Activity screen = Robolectric.buildActivity(screenFor(id).asSubclass(android.app.Activity.class), intent).setup().get();
            if (screen instanceof Triangle) {
                ViewGroup variants = (ViewGroup) ((Triangle) screen).dialog.findViewById(R.id.shape_title).getParent().getParent();
                int expected = id == 11 ? 3 : 2;
                assertEquals(expected, variants.getChildCount());
                for (int sub = 0; sub < expected; sub++) {
                    Triangle chooser = Robolectric.buildActivity(Triangle.class, intent).setup().get();
                    ((ViewGroup) chooser.dialog.findViewById(R.id.shape_title).getParent().getParent()).getChildAt(sub).performClick();
                    Intent opened = shadowOf(chooser).getNextStartedActivity();
                    assertEquals(id == 11 ? Geometric_calcula_1.class.getName() : Geometric_trap_calcula_1.class.getName(),
                            opened.getComponent().getClassName());
                    assertEquals(id, opened.getIntExtra("main_clicked", -1));
                    assertEquals(sub, opened.getIntExtra("sub_clicked", -1));
                    shadowOf(Looper.getMainLooper()).idle();
                    assertTrue(chooser.isFinishing());
                    Robolectric.buildActivity(screenFor(id == 11 ? 4 : 6).asSubclass(android.app.Activity.class), opened).setup();
                }
            }
        }
    }
}
