/*
 * Reads an EditText's current content out as a plain String value.
 */
package app.core;

import android.widget.EditText;

public final class InputTexts {
    public static String readText(EditText editText) {
        return String.valueOf(editText.getText());
    }
}
