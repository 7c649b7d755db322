package app.geometry.ui;

public final class SubtractOperation {

    /**
     * Returns right minus left, so apply(2.0, 5.0) gives 3.0.
     */
    public static Double apply(Double left, double right) {
        return right - left;
    }
}
