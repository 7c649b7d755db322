/*
 * Returns dividend over divisor; for example, apply(2.0, 6.0) gives 3.0.
 */
package app.geometry.ui;

public final class InverseDivideOperation {

    public static Double apply(Double divisor, double dividend) {
        return dividend / divisor;
    }
}
