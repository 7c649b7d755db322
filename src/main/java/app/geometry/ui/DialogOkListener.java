/*
 * OK-button handler for Geometric_calcula_1's options dialog. It closes the dialog, turns the
 * checked radio id into an option index with optionFor, and stores that index on the activity. It
 * then refreshes the parameter labels and the solution views. optionFor is static and is reused by
 * SalorDialogOkListener, so both calculators share one id-to-index table.
 */
package app.geometry.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.jalreza.geometry.geometrycalculator.Geometric_calcula_1;
import com.jalreza.geometry.geometrycalculator.R;

/**
 * Applies the option checked in the options dialog, then refreshes the labels and formula pages.
 */
public class DialogOkListener implements View.OnClickListener {

    public final Geometric_calcula_1 activity;
    public final RadioGroup group;
    public final Dialog dialog;

    public DialogOkListener(Geometric_calcula_1 activity, Dialog dialog, RadioGroup group) {
        this.activity = activity;
        this.dialog = dialog;
        this.group = group;
    }

    /**
     * Options a through p map to 0 through 15. With no button checked the id is -1, and the
     * current option is kept.
     */
    public static int optionFor(int checkedId, int current) {
        // The array's order defines the index: the position of the matching id is the option, so
        // R.id.option_c gives 2 and R.id.option_p gives 15.
        int[] options = {R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d, R.id.option_e, R.id.option_f,
                R.id.option_g, R.id.option_h, R.id.option_i, R.id.option_j, R.id.option_k, R.id.option_l,
                R.id.option_m, R.id.option_n, R.id.option_o, R.id.option_p};
        for (int i = 0; i < options.length; i++) {
            if (checkedId == options[i]) {
                return i;
            }
        }
        // Reached when checkedId matches no entry, for example -1 when nothing is checked, so the
        // caller's previous option survives.
        return current;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The index is written before the two refreshes so that both read the new option.
        activity.optionIndex = optionFor(group.getCheckedRadioButtonId(), activity.optionIndex);
        activity.updateParamLabels();
        activity.updateSolutionViews();
    }
}
