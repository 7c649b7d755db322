/*
 * Adds two numbers; a null left operand throws NullPointerException on unboxing.
 */
package app.geometry.ui;

public final class AddOperation {

    public static Double apply(Double left, double right) {
        return left + right;
    }
}
