package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertDialog: a framework AlertDialog. The Builder keeps what it is
 * given in its public params {@code a} (under AppCompat's short member names, which the screens
 * set directly) and builds the dialog from every field of them.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        public final AlertController.AlertParams a;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            a = new AlertController.AlertParams(context);
            this.theme = theme;
        }

        public Builder setMessage(CharSequence message) {
            a.f = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return b(textId, listener);
        }

        public Builder b(int textId, DialogInterface.OnClickListener listener) {
            a.g = a.a.getText(textId);
            a.h = listener;
            return this;
        }

        public AlertDialog show() {
            return c();
        }

        /** Creates the dialog from the params and shows it. */
        public AlertDialog c() {
            AlertDialog dialog = new AlertDialog(a.a, theme);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(BUTTON_NEUTRAL, a.k, a.l);
            }
            dialog.setCancelable(a.m);
            dialog.setOnCancelListener(a.n);
            dialog.setOnDismissListener(a.o);
            dialog.show();
            return dialog;
        }
    }
}
