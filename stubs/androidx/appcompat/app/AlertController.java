/*
 * Holds only what this Builder reads; androidx's AlertParams also carries views, icons and item
 * lists.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for AppCompat's AlertController, of which only the builder's params are used. */
public class AlertController {

    /** What an AlertDialog.Builder collects. */
    public static class AlertParams {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;
        public boolean cancelable = true;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;

        public AlertParams(Context context) {
            this.context = context;
        }
    }
}
