/*
 * Appends prefix, then the value formatted by Triangle_Engineer.formatNumber, then suffix, after
 * any text already in the builder.
 */
package app.geometry.ui;

import com.jalreza.geometry.geometrycalculator.Triangle_Engineer;

public final class EngineerPrefixFormatter {

    public static void appendPrefixed(StringBuilder builder,
                                      String prefix,
                                      Triangle_Engineer activity,
                                      Double value,
                                      String suffix) {
        builder.append(prefix);
        builder.append(activity.formatNumber(value));
        builder.append(suffix);
    }
}
