/*
 * Sets visibility on two radio buttons in order. The first button is set twice, and it keeps
 * firstFinalVisibility, which is applied last.
 */
package app.geometry.ui;

import android.widget.RadioButton;

public final class RadioVisibilityUpdater {

    public static void setVisibilities(RadioButton first,
                                       int firstVisibility,
                                       int firstFinalVisibility,
                                       RadioButton second,
                                       int secondVisibility) {
        first.setVisibility(firstVisibility);
        first.setVisibility(firstFinalVisibility);
        second.setVisibility(secondVisibility);
    }
}
