/*
 * Unlike androidx, whose AlertDialog extends AppCompatDialog, this one is a framework
 * android.app.AlertDialog, so ShadowAlertDialog can find it.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertDialog: a framework AlertDialog. The Builder keeps what it is
 * given in its public {@code params} (which the screens also set directly) and builds the dialog
 * from every field of them.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        public final AlertController.AlertParams params;
        private final int theme;

        public Builder(Context context) {
            // Passes theme 0 as is, whereas androidx's Builder resolves the app's alert dialog
            // theme.
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            params = new AlertController.AlertParams(context);
            this.theme = theme;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            params.positiveButtonText = params.context.getText(textId);
            params.positiveButtonListener = listener;
            return this;
        }

        /** Creates the dialog from the params and shows it. */
        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog(params.context, theme);
            dialog.setTitle(params.title);
            dialog.setMessage(params.message);
            if (params.positiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
            }
            if (params.negativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
            }
            if (params.neutralButtonText != null) {
                dialog.setButton(BUTTON_NEUTRAL, params.neutralButtonText, params.neutralButtonListener);
            }
            dialog.setCancelable(params.cancelable);
            dialog.setOnCancelListener(params.onCancelListener);
            dialog.setOnDismissListener(params.onDismissListener);
            dialog.show();
            return dialog;
        }
    }
}
