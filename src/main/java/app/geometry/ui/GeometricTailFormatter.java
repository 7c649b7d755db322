/*
 * Appends lead, then separator, then the value formatted by Geometric_calcula_1.formatNumber, so
 * the number always comes last.
 */
package app.geometry.ui;

import com.jalreza.geometry.geometrycalculator.Geometric_calcula_1;

public final class GeometricTailFormatter {

    public static void appendTail(StringBuilder builder,
                                  String lead,
                                  String separator,
                                  Geometric_calcula_1 activity,
                                  Double value) {
        builder.append(lead);
        builder.append(separator);
        builder.append(activity.formatNumber(value));
    }
}
