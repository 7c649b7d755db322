package app.geometry.ui;

import android.widget.RadioButton;

public final class RadioVisibilityUpdater {

    public static void setVisibilities(RadioButton options,
                                       int optionsVisibility,
                                       int visibility,
                                       RadioButton formula,
                                       int formulaVisibility) {
        options.setVisibility(optionsVisibility);
        options.setVisibility(visibility);
        formula.setVisibility(formulaVisibility);
    }
}
