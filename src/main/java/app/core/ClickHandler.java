/*
 * A handler whose mode decides which settings action it runs. The ConfigStore constructor serves
 * modes 0, 1 and 6, which work through the two-argument apply. The other constructor serves mode
 * 3, which works through invoke and does not use the host. Modes 1 and 6 read the host's
 * preferences, and mode 6 also writes them.
 */
package app.core;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * A home screen settings action, chosen by mode: 0 opens the favorites editor on the home screen,
 * 1 fills the at-a-glance preview of a dialog, 6 turns the calendar row of the home widget over.
 * As a dialog button's three-argument click, mode 3 opens the location settings (the
 * location-is-off dialog).
 */
public final class ClickHandler implements Continuation, TripleFunction {
    public final ConfigStore host;
    public final int mode;
    public final Object target;

    public ClickHandler(ConfigStore host, int mode) {
        this.host = host;
        this.mode = mode;
        this.target = null;
    }

    /**
     * The arity argument is not stored. This constructor sets the host to null.
     */
    public ClickHandler(int arity, int mode, Object target) {
        this.host = null;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object apply(Object dialog, Object view) {
        DialogHolder holder = (DialogHolder) dialog;
        // Modes 3 and other unknown modes throw here.
        switch (mode) {
            case 0:
                // Favorites are edited on the home screen itself.
                IntClickListener.goHome(holder.root.getContext());
                break;
            case 1: {
                // The preview shows the rows the at-a-glance widget has with the saved settings.
                ViewGroup list = holder.customView.findViewById(R.id.theme_preview_list);
                android.widget.TextView battery = new android.widget.TextView(list.getContext());
                battery.setText(R.string.pref_show_battery);
                // A new row is added on every call, and it is visible only when the preference is
                // true. An unset key counts as false.
                battery.setVisibility(host.prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false)
                        ? View.VISIBLE : View.GONE);
                list.addView(battery);
                break;
            }
            case 6:
                // Flips the saved flag. For example, when unset it reads false, so true is written
                // and the host reloads with the calendar on.
                boolean enabled = host.prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false);
                SignInUtils.putBooleanPref(host.prefs, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", !enabled);
                host.reload();
                break;
            default:
                throw new IllegalStateException("ClickHandler mode " + mode);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // The new-task flag lets the view's context start the activity. Any other mode goes to the
        // two-argument invoke with the dialog and the completion, and the view is dropped.
        if (mode == 3) {
            ((View) view).getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return kotlin.Unit.INSTANCE;
        }
        // The settings actions take the dialog as a two-argument click does.
        return invoke(dialog, completion);
    }
}
