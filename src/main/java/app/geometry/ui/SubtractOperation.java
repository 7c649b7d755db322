package app.geometry.ui;

public final class SubtractOperation {

    /**
     * Returns minuend minus subtrahend, so apply(2.0, 5.0) gives 3.0.
     */
    public static Double apply(Double subtrahend, double minuend) {
        return minuend - subtrahend;
    }
}
