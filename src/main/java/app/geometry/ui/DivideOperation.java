/*
 * Divides left by right; a zero divisor yields Infinity or NaN, not an exception.
 */
package app.geometry.ui;

public final class DivideOperation {

    public static Double apply(Double left, double right) {
        return left / right;
    }
}
