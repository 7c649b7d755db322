package r4;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the rating dialog's "Later" button: the waiting period starts again. */
public class b_2 implements DialogInterface.OnClickListener {

    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        f_2.askLater(context);
    }
}
