/*
 * Joins two strings onto the builder, then passes the builder's whole text, including any earlier
 * content, to the activity as the radio button's label. Returns a new empty builder for the next
 * label.
 */
package app.geometry.ui;

import android.widget.RadioButton;

import com.jalreza.geometry.geometrycalculator.Triangle_Engineer;

public final class EngineerRadioTextUpdater {

    public static StringBuilder appendToButton(StringBuilder builder,
                                               String first,
                                               String second,
                                               Triangle_Engineer activity,
                                               RadioButton button) {
        builder.append(first);
        builder.append(second);
        activity.setRadioLabel(button, builder.toString());
        // The builder passed in keeps its text; only the returned builder is empty.
        return new StringBuilder();
    }
}
