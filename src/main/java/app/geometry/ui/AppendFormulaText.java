/*
 * Concatenates four formula pieces, in argument order, onto a shared StringBuilder in a single
 * call.
 */
package app.geometry.ui;

/**
 * Appends formula pieces to a page being built.
 */
public class AppendFormulaText {

    public static void append(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first).append(second).append(third).append(fourth);
    }
}
