package r4;

import android.content.DialogInterface;

/** Stand-in for the rating dialog's dismiss listener: forgets the dialog, so a later one may be shown. */
public class e_2 implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (f_2.g != null) {
            f_2.g.clear();
        }
    }
}
