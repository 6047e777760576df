package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;

/** Fills the weather dialog's content: the location row, which opens the location choice while the weather is on. */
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
        ViewGroup content = (ViewGroup) view;
        TextView location = new TextView(content.getContext());
        location.setText(R.string.weather_location);
        location.setEnabled(enabled);
        location.setOnClickListener(v -> ((DialogController) owner.dialogs).dispatch(new WeatherDialogAction(owner, 1)));
        content.addView(location);
        return kotlin.Unit.INSTANCE;
    }
}
