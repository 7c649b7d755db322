package r4;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the rating dialog's cancel listener: cancelling counts as "Later". */
public class d_2 implements DialogInterface.OnCancelListener {

    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        f_2.askLater(context);
    }
}
