package app.geometry.ui;

import com.jalreza.geometry.geometrycalculator.Geometric_trap_calcula_1;

public final class TrapezoidPrefixFormatter {

    /**
     * Appends prefix, then the value formatted by Geometric_trap_calcula_1.formatNumber, then
     * suffix, after any text already in the builder.
     */
    public static void appendPrefixed(StringBuilder builder,
                                      String prefix,
                                      Geometric_trap_calcula_1 activity,
                                      Double value,
                                      String suffix) {
        builder.append(prefix);
        builder.append(activity.formatNumber(value));
        builder.append(suffix);
    }
}
