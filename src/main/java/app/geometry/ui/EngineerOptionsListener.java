/*
 * Applies the triangle option picked in a dialog to Triangle_Engineer. The dialog closes, the
 * checked radio button becomes engineer.variant, and the activity refreshes its hint, title and
 * solution views. It then blanks eight solution web views and clears the input fields of the
 * current itemClicked type. The variant must be stored before the refresh calls, because they run
 * afterwards on the activity's shared state.
 */
package app.geometry.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.jalreza.geometry.geometrycalculator.R;
import com.jalreza.geometry.geometrycalculator.Triangle_Engineer;

public class EngineerOptionsListener implements View.OnClickListener {

    public final Triangle_Engineer engineer;
    public final RadioGroup group;
    public final Dialog dialog;

    public EngineerOptionsListener(Triangle_Engineer engineer, Dialog dialog, RadioGroup group) {
        this.engineer = engineer;
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the group is read, but the RadioGroup reference stays valid, so
        // its checked id can still be read.
        dialog.dismiss();

        // With no button checked this is -1, which matches no branch, so variant keeps its
        // previous value.
        int checkedId = group.getCheckedRadioButtonId();

        // Buttons option_a through option_p map in order to variants 0 through 15; for example,
        // option_d sets 3.
        if (checkedId == R.id.option_a) {
            engineer.variant = 0;
        } else if (checkedId == R.id.option_b) {
            engineer.variant = 1;
        } else if (checkedId == R.id.option_c) {
            engineer.variant = 2;
        } else if (checkedId == R.id.option_d) {
            engineer.variant = 3;
        } else if (checkedId == R.id.option_e) {
            engineer.variant = 4;
        } else if (checkedId == R.id.option_f) {
            engineer.variant = 5;
        } else if (checkedId == R.id.option_g) {
            engineer.variant = 6;
        } else if (checkedId == R.id.option_h) {
            engineer.variant = 7;
        } else if (checkedId == R.id.option_i) {
            engineer.variant = 8;
        } else if (checkedId == R.id.option_j) {
            engineer.variant = 9;
        } else if (checkedId == R.id.option_k) {
            engineer.variant = 10;
        } else if (checkedId == R.id.option_l) {
            engineer.variant = 11;
        } else if (checkedId == R.id.option_m) {
            engineer.variant = 12;
        } else if (checkedId == R.id.option_n) {
            engineer.variant = 13;
        } else if (checkedId == R.id.option_o) {
            engineer.variant = 14;
        } else if (checkedId == R.id.option_p) {
            engineer.variant = 15;
        }

        // These run after variant is set and before any field is cleared; they use itemClicked to
        // choose which title and solution views to set up.
        engineer.showValidityHint();
        engineer.setupTitleForType(engineer.itemClicked);
        engineer.setupSolutionViews(engineer.itemClicked);
        engineer.clearWebView(engineer.solutionFour);
        engineer.clearWebView(engineer.solutionFive);
        engineer.clearWebView(engineer.solutionSix);
        engineer.clearWebView(engineer.areaSolution);
        engineer.clearWebView(engineer.bisectorsSolution);
        engineer.clearWebView(engineer.heightSolution);
        engineer.clearWebView(engineer.medianSolution);
        engineer.clearWebView(engineer.perimeterSolution);

        // Type 0 clears three inputs, types 1 and 2 share the same two inputs, and type 3 clears
        // one input. Any other itemClicked value leaves every input as it was.
        switch (engineer.itemClicked) {
            case 0:
                engineer.valueThreeA.setText("");
                engineer.valueThreeB.setText("");
                engineer.valueThreeC.setText("");
                break;
            case 1:
            case 2:
                engineer.valueTwoA.setText("");
                engineer.valueTwoB.setText("");
                break;
            case 3:
                engineer.valueOneA.setText("");
                break;
        }
    }
}
