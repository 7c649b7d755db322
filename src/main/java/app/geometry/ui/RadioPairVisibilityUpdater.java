package app.geometry.ui;

import android.widget.RadioButton;

public final class RadioPairVisibilityUpdater {

    public static void setVisibilities(RadioButton options,
                                       int optionsVisibility,
                                       RadioButton formula,
                                       int formulaVisibilityFirst,
                                       int formulaVisibilitySecond) {
        options.setVisibility(optionsVisibility);
        formula.setVisibility(formulaVisibilityFirst);
        formula.setVisibility(formulaVisibilitySecond);
    }
}
