/*
 * Holds everything a text-input dialog's field needs, and fills the field when invoked with the
 * dialog and its content view. It sets the layout's hint and helper text, the input type, the
 * starting text and the counter. When a change callback is given, every edit hands the callback,
 * the dialog and the field to DiagnosticScreen.run. onConfirm, options and extra are kept as
 * fields for other readers.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;

/** Binds a text-input dialog's field when the dialog is shown. */
public final class TextInputContent implements TripleFunction {
    public final int inputType;
    public final TripleFunction onTextChanged;
    public final int maxLength;
    public final InputOptions options;
    public final TripleFunction onConfirm;
    public final CharSequence title;
    public final String subtitle;
    public final CharSequence defaultText;
    public final Object extra;
    public final boolean showCounter;

    public TextInputContent(int inputType, TripleFunction onTextChanged, int maxLength, InputOptions options,
            TripleFunction onConfirm, CharSequence title, String subtitle, CharSequence defaultText, Object extra,
            boolean showCounter) {
        this.inputType = inputType;
        this.onTextChanged = onTextChanged;
        this.maxLength = maxLength;
        this.options = options;
        this.onConfirm = onConfirm;
        this.title = title;
        this.subtitle = subtitle;
        this.defaultText = defaultText;
        this.extra = extra;
        this.showCounter = showCounter;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // view must be the dialog content holding both ids, or findViewById returns null and the
        // calls below throw.
        View content = (View) view;
        TextInputLayout layout = content.findViewById(R.id.edit_text_input_layout);
        EditText editText = content.findViewById(R.id.edit_text);
        layout.setHint(title);
        layout.setHelperText(subtitle);
        editText.setInputType(inputType);
        // A null defaultText leaves the field's current text as it is.
        if (defaultText != null) {
            editText.setText(defaultText);
        }
        // A max length of 0 means no limit, so no counter is shown for it.
        if (maxLength > 0) {
            // The counter compares the typed length against maxLength. With showCounter false the
            // limit is still set but not displayed, and a negative maxLength skips this block just
            // as 0 does.
            layout.setCounterMaxLength(maxLength);
            layout.setCounterEnabled(showCounter);
        }
        // The watcher is added after setText, so filling in the default text does not fire the
        // callback; every later edit does.
        if (onTextChanged != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires once per edit, after the change has been applied, so the field already
                    // holds the new text.
                    DiagnosticScreen.run(onTextChanged, dialog, editText);
                }
            });
        }
        // Returns Unit because callers treat this as a Kotlin function that returns nothing.
        return kotlin.Unit.INSTANCE;
    }
}
