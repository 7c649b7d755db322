/*
 * Joins two strings onto the builder, then passes the builder's whole text, including any earlier
 * content, to setRadioHtml for the button. Returns a new empty builder for the next label.
 */
package app.geometry.ui;

import android.widget.RadioButton;

import com.jalreza.geometry.geometrycalculator.Geometric_calcula_1;

public final class GeometricRadioTextUpdater {

    public static StringBuilder appendToButton(StringBuilder builder,
                                               String first,
                                               String second,
                                               Geometric_calcula_1 activity,
                                               RadioButton button) {
        builder.append(first);
        builder.append(second);
        activity.setRadioHtml(button, builder.toString());
        // The builder passed in keeps its text; only the returned builder is empty.
        return new StringBuilder();
    }
}
