/*
 * Immutable value for one grid tile: all four fields are final and set only in the constructor,
 * and drawable is a resource id passed to setImageResource.
 */
package com.jalreza.geometry.geometrycalculator;

/**
 * One tile of the shape grid: its title, HTML subtitle, picture and id (the id is also the
 * tile's position and the "main_clicked" extra of the screen it opens).
 */
public class ShapeItem {

    public final String title;
    public final String htmlSubtitle;
    public final int drawable;
    public final int id;

    public ShapeItem(String title, String htmlSubtitle, int drawable, int id) {
        this.title = title;
        this.htmlSubtitle = htmlSubtitle;
        this.drawable = drawable;
        this.id = id;
    }
}
