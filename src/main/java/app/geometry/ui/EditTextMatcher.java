package app.geometry.ui;

import android.widget.EditText;

public final class EditTextMatcher {

    /**
     * Exact, case-sensitive match. A null option returns false.
     */
    public static boolean textEquals(EditText editText, String option) {
        return editText.getText().toString().equals(option);
    }
}
