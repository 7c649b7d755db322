/*
 * Appends two numbers formatted by Triangle_Engineer.formatNumber, with the separator between
 * them, after any text already in the builder.
 */
package app.geometry.ui;

import com.jalreza.geometry.geometrycalculator.Triangle_Engineer;

public final class EngineerValueFormatter {

    public static void appendValues(Triangle_Engineer activity,
                                    Double left,
                                    StringBuilder builder,
                                    String separator,
                                    Double right) {
        builder.append(activity.formatNumber(left));
        builder.append(separator);
        builder.append(activity.formatNumber(right));
    }
}
