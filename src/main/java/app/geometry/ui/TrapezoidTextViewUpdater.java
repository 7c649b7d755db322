/*
 * Joins two strings onto the builder and passes the builder's whole text, including any earlier
 * content, to setHtmlText for the view. The builder is not reset, so a caller that reuses it keeps
 * the old text.
 */
package app.geometry.ui;

import android.widget.TextView;

import com.jalreza.geometry.geometrycalculator.Geometric_trap_calcula_1;

public final class TrapezoidTextViewUpdater {

    public static void updateLabel(StringBuilder builder,
                                     String first,
                                     String second,
                                     Geometric_trap_calcula_1 activity,
                                     TextView view) {
        builder.append(first);
        builder.append(second);
        activity.setHtmlText(view, builder.toString());
    }
}
