/*
 * Builds the weather dialog body when invoked: two rows added to the given content view, both
 * disabled when enabled is false. The first dispatches a WeatherDialogAction through the owner's
 * dialog controller; the second opens a coordinates form whose OK button NumberFieldWatcher
 * handles.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

import dralalio.launcher.R;

/**
 * Fills the weather dialog's content while the weather is on: the location row, which opens the
 * location choice, and the fixed location row, which asks for coordinates.
 */
public final class WeatherContentBinder implements TripleFunction {
    public final boolean enabled;
    public final ToggleOwner owner;
    public final int mode;

    public WeatherContentBinder(boolean enabled, ToggleOwner owner, int mode) {
        this.enabled = enabled;
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // view must be a ViewGroup and dialog a DialogHolder, or the casts throw
        // ClassCastException.
        ViewGroup content = (ViewGroup) view;
        TextView location = new TextView(content.getContext());
        location.setText(R.string.weather_location);
        // A disabled view does not perform clicks, so enabled also gates both listeners.
        location.setEnabled(enabled);
        // owner.dialogs is cast to DialogController at click time, not when the row is built.
        location.setOnClickListener(v -> ((DialogController) owner.dialogs).dispatch(new WeatherDialogAction(owner, 1)));
        content.addView(location);
        TextView fixed = new TextView(content.getContext());
        fixed.setText(R.string.weather_location_fixed);
        fixed.setEnabled(enabled);
        fixed.setOnClickListener(v -> showCoordinates(((DialogHolder) dialog).activity, owner));
        content.addView(fixed);
        return kotlin.Unit.INSTANCE;
    }

    /** The coordinates form; its confirm button keeps it open until both fields hold a number. */
    static EmailFormState showCoordinates(ActivityRef activity, ToggleOwner owner) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        TextInputLayout latitude = field(form, "Latitude");
        TextInputLayout longitude = field(form, "Longitude");
        // The OK button gets a null listener here, and getButton only returns it after show;
        // replacing the listener then means a click no longer dismisses the dialog by itself.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.weather_location_fixed).setView(form)
                .setPositiveButton(android.R.string.ok, null).create();
        EmailFormState state = new EmailFormState(activity, form, form, dialog, TextUtils2.lifecycleScope(activity));
        dialog.show();
        // The watcher gets a default-locale NumberFormat, under which 52,5 reads as 52.5 on a
        // German-locale device.
        NumberFieldWatcher confirm = new NumberFieldWatcher(state, owner, NumberFormat.getInstance(),
                latitude.getEditText(), longitude.getEditText(), latitude, longitude, owner.coordinates);
        dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(v -> confirm.get());
        return state;
    }

    private static TextInputLayout field(LinearLayout form, CharSequence hint) {
        Context context = form.getContext();
        TextInputLayout layout = new TextInputLayout(context);
        EditText text = new TextInputEditText(layout.getContext());
        layout.addView(text);
        layout.setHint(hint);
        // Fields are appended in call order, so latitude sits above longitude.
        form.addView(layout);
        return layout;
    }
}
