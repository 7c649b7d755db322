package r4;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the rating dialog's "No thanks" button: opts out. */
public class c_2 implements DialogInterface.OnClickListener {

    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (f_2.f != null) {
            f_2.f.onNoClicked();
        }
        f_2.setOptOut(context, true);
    }
}
