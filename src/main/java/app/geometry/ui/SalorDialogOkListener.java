/*
 * OK-button handler for Geometric_salor's options dialog. It reuses DialogOkListener.optionFor to
 * map the checked radio id to an index, keeping the old index when nothing is checked. It then has
 * the activity relabel, redraw its solutions and blank result pages four through eleven.
 */
package app.geometry.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.jalreza.geometry.geometrycalculator.Geometric_salor;

/**
 * Applies the option checked in the solids' options dialog, then refreshes the labels and
 * formula pages and empties the result pages of the previous option.
 */
public class SalorDialogOkListener implements View.OnClickListener {

    public final Geometric_salor activity;
    public final RadioGroup group;
    public final Dialog dialog;

    public SalorDialogOkListener(Geometric_salor activity, Dialog dialog, RadioGroup group) {
        this.activity = activity;
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The same table as the planar calculator, so options a through p are 0 through 15 here
        // too.
        activity.selectedOption = DialogOkListener.optionFor(group.getCheckedRadioButtonId(), activity.selectedOption);
        // Labels are refreshed before showSolutions, so both reflect the new selectedOption.
        activity.updateLabels();
        activity.showSolutions();
        // Eight fixed result pages are blanked one by one; a page added to the activity would need
        // its own call here.
        activity.showEmptyFormula(activity.solution4Result);
        activity.showEmptyFormula(activity.solution5Result);
        activity.showEmptyFormula(activity.solution6Result);
        activity.showEmptyFormula(activity.solution7Result);
        activity.showEmptyFormula(activity.solution8Result);
        activity.showEmptyFormula(activity.solution9Result);
        activity.showEmptyFormula(activity.solution10Result);
        activity.showEmptyFormula(activity.solution11Result);
    }
}
