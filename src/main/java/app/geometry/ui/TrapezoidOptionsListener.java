/*
 * Applies the trapezoid option picked in a dialog to Geometric_trap_calcula_1. It closes the
 * dialog, blanks eight solution web views, stores the checked radio button as optionIndex, and
 * then refreshes the shape labels and formula view. The activity's solution fields and optionIndex
 * are shared state that this listener changes on every confirm click.
 */
package app.geometry.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.jalreza.geometry.geometrycalculator.Geometric_trap_calcula_1;
import com.jalreza.geometry.geometrycalculator.R;

public class TrapezoidOptionsListener implements View.OnClickListener {

    public final Geometric_trap_calcula_1 activity;
    public final RadioGroup group;
    public final Dialog dialog;

    public TrapezoidOptionsListener(Geometric_trap_calcula_1 activity, Dialog dialog, RadioGroup group) {
        this.activity = activity;
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first; the RadioGroup reference stays valid, so its checked id can
        // still be read afterwards.
        dialog.dismiss();

        // The old results for solution4 through solution11 are cleared before the new option
        // applies, so the screen never shows results from another option.
        activity.clearWebContent(activity.solution4);
        activity.clearWebContent(activity.solution5);
        activity.clearWebContent(activity.solution6);
        activity.clearWebContent(activity.solution7);
        activity.clearWebContent(activity.solution8);
        activity.clearWebContent(activity.solution9);
        activity.clearWebContent(activity.solution10);
        activity.clearWebContent(activity.solution11);

        // Options a through p map to optionIndex 0 through 15. With no button checked the id is
        // -1, and optionIndex keeps its previous value.
        int checkedId = group.getCheckedRadioButtonId();
        if (checkedId == R.id.option_a) { activity.optionIndex = 0; }
        else if (checkedId == R.id.option_b) { activity.optionIndex = 1; }
        else if (checkedId == R.id.option_c) { activity.optionIndex = 2; }
        else if (checkedId == R.id.option_d) { activity.optionIndex = 3; }
        else if (checkedId == R.id.option_e) { activity.optionIndex = 4; }
        else if (checkedId == R.id.option_f) { activity.optionIndex = 5; }
        else if (checkedId == R.id.option_g) { activity.optionIndex = 6; }
        else if (checkedId == R.id.option_h) { activity.optionIndex = 7; }
        else if (checkedId == R.id.option_i) { activity.optionIndex = 8; }
        else if (checkedId == R.id.option_j) { activity.optionIndex = 9; }
        else if (checkedId == R.id.option_k) { activity.optionIndex = 10; }
        else if (checkedId == R.id.option_l) { activity.optionIndex = 11; }
        else if (checkedId == R.id.option_m) { activity.optionIndex = 12; }
        else if (checkedId == R.id.option_n) { activity.optionIndex = 13; }
        else if (checkedId == R.id.option_o) { activity.optionIndex = 14; }
        else if (checkedId == R.id.option_p) { activity.optionIndex = 15; }

        // The refresh runs after optionIndex is assigned and still runs when no option matched.
        activity.updateShapeLabels();
        activity.updateFormulaView();
    }
}
