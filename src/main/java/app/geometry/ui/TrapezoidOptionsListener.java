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
        dialog.dismiss();

        // All eight views are cleared on every confirm, even if no option is checked.
        activity.clearWebContent(activity.solution4);
        activity.clearWebContent(activity.solution5);
        activity.clearWebContent(activity.solution6);
        activity.clearWebContent(activity.solution7);
        activity.clearWebContent(activity.solution8);
        activity.clearWebContent(activity.solution9);
        activity.clearWebContent(activity.solution10);
        activity.clearWebContent(activity.solution11);

        // Options a through p map to counterK 0 through 15. With no button checked the id is -1,
        // and counterK keeps its previous value.
        int checkedId = group.getCheckedRadioButtonId();
        if (checkedId == R.id.option_a) { activity.counterK = 0; }
        else if (checkedId == R.id.option_b) { activity.counterK = 1; }
        else if (checkedId == R.id.option_c) { activity.counterK = 2; }
        else if (checkedId == R.id.option_d) { activity.counterK = 3; }
        else if (checkedId == R.id.option_e) { activity.counterK = 4; }
        else if (checkedId == R.id.option_f) { activity.counterK = 5; }
        else if (checkedId == R.id.option_g) { activity.counterK = 6; }
        else if (checkedId == R.id.option_h) { activity.counterK = 7; }
        else if (checkedId == R.id.option_i) { activity.counterK = 8; }
        else if (checkedId == R.id.option_j) { activity.counterK = 9; }
        else if (checkedId == R.id.option_k) { activity.counterK = 10; }
        else if (checkedId == R.id.option_l) { activity.counterK = 11; }
        else if (checkedId == R.id.option_m) { activity.counterK = 12; }
        else if (checkedId == R.id.option_n) { activity.counterK = 13; }
        else if (checkedId == R.id.option_o) { activity.counterK = 14; }
        else if (checkedId == R.id.option_p) { activity.counterK = 15; }

        // The refresh runs after counterK is assigned and still runs when no option matched.
        activity.updateShapeLabels();
        activity.updateFormulaView();
    }
}
