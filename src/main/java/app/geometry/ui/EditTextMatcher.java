package app.geometry.ui;

import android.widget.EditText;

public final class EditTextMatcher {

    /**
     * Exact, case-sensitive match. A null text returns false.
     */
    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }
}
