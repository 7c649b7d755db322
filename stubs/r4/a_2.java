package r4;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the rating dialog's "Rate now" button: opens the store page for this app and opts out. */
public class a_2 implements DialogInterface.OnClickListener {

    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (f_2.f != null) {
            f_2.f.onYesClicked();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
        f_2.setOptOut(context, true);
    }
}
