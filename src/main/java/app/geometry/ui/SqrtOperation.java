/*
 * Square root of value; negative input gives NaN, and a null value throws NullPointerException.
 */
package app.geometry.ui;

public final class SqrtOperation {

    public static Double apply(Double value) {
        return Math.sqrt(value);
    }
}
