/*
 * Reads an EditText as a double; empty or non-numeric text throws NumberFormatException.
 */
package app.geometry.ui;

import android.widget.EditText;

public final class EditTextNumberParser {

    public static Double parseValue(EditText editText) {
        return Double.parseDouble(editText.getText().toString());
    }
}
