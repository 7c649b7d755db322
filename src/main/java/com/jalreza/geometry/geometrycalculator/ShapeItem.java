package com.jalreza.geometry.geometrycalculator;

/**
 * One tile of the shape grid: its title, HTML subtitle, picture and id (the id is also the
 * tile's position and the "main_clicked" extra of the screen it opens).
 */
public class ShapeItem<T> {

    public final String a;
    public final String b;
    public final int c;
    public final int d;

    public ShapeItem(String title, String htmlSubtitle, int drawable, int id) {
        a = title;
        b = htmlSubtitle;
        c = drawable;
        d = id;
    }
}
