/*
 * Holds two input fields, their layouts, a number format and settings, and passes all of them to a
 * ThemeUpdateContinuation job when invoked. get() starts that job in the form state's coroutine
 * scope and returns at once with OperationType.INSTANCE.
 */
package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

public final class NumberFieldWatcher implements Invokable {
    public final EmailFormState formState;
    public final ToggleOwner toggleOwner;
    public final NumberFormat numberFormat;
    public final EditText firstField;
    public final EditText secondField;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final IconPackSettings iconPackSettings;

    public NumberFieldWatcher(EmailFormState formState, ToggleOwner toggleOwner, NumberFormat numberFormat, EditText firstField, EditText secondField, TextInputLayout firstLayout, TextInputLayout secondLayout, IconPackSettings iconPackSettings) {
        this.formState = formState;
        this.toggleOwner = toggleOwner;
        this.numberFormat = numberFormat;
        this.firstField = firstField;
        this.secondField = secondField;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.iconPackSettings = iconPackSettings;
    }

    // Launches the update job in the form state's scope.
    @Override
    public Object get() {
        EmailFormState formState = this.formState;
        // Every call starts a new job; nothing here cancels an earlier job or stops two from
        // running at once. The trailing null given to the continuation is its last constructor
        // argument.
        BuildSchedulers.launch$default(formState.scope, null, 0, new ThemeUpdateContinuation(this.toggleOwner, this.numberFormat, this.firstField, this.secondField, this.firstLayout, formState, this.secondLayout, this.iconPackSettings, null), 3);
        // The returned value is the fixed OperationType singleton, not the job's outcome.
        return OperationType.INSTANCE;
    }
}
