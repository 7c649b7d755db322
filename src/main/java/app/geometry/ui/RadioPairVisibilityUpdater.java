/*
 * Sets visibility on two radio buttons in order. The second button is set twice, and it keeps
 * secondFinalVisibility, which is applied last.
 */
package app.geometry.ui;

import android.widget.RadioButton;

public final class RadioPairVisibilityUpdater {

    public static void setVisibilities(RadioButton first,
                                       int firstVisibility,
                                       RadioButton second,
                                       int secondVisibility,
                                       int secondFinalVisibility) {
        first.setVisibility(firstVisibility);
        second.setVisibility(secondVisibility);
        second.setVisibility(secondFinalVisibility);
    }
}
