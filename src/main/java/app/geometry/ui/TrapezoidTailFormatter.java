/*
 * Appends lead, then separator, then the value formatted by Geometric_trap_calcula_1.formatNumber,
 * so the number always comes last in the builder.
 */
package app.geometry.ui;

import com.jalreza.geometry.geometrycalculator.Geometric_trap_calcula_1;

public final class TrapezoidTailFormatter {

    public static void appendTail(StringBuilder builder,
                                  String lead,
                                  String separator,
                                  Geometric_trap_calcula_1 activity,
                                  Double value) {
        builder.append(lead);
        builder.append(separator);
        builder.append(activity.formatNumber(value));
    }
}
