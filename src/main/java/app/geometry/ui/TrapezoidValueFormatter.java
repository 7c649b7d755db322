/*
 * Appends two numbers formatted by Geometric_trap_calcula_1.formatNumber, with the separator
 * between them, after any text already in the builder.
 */
package app.geometry.ui;

import com.jalreza.geometry.geometrycalculator.Geometric_trap_calcula_1;

public final class TrapezoidValueFormatter {

    public static void appendValues(Geometric_trap_calcula_1 activity,
                                    Double left,
                                    StringBuilder builder,
                                    String separator,
                                    Double right) {
        builder.append(activity.formatNumber(left));
        builder.append(separator);
        builder.append(activity.formatNumber(right));
    }
}
