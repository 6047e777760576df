package app.core;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import dralalio.launcher.R;

/** The rows of SettingsActivity's screens: the root list and the About screen. */
public final class SettingsScreens {
    public static final int ROOT = 0;
    public static final int ABOUT = 1;

    private SettingsScreens() {
    }

    public static ScrollView build(ActivityRef activity, NavigatorProvider navigator, int screen) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        if (screen == ABOUT) {
            AboutScreen about = new AboutScreen(activity, new RateClickListener(activity));
            int[] titles = {R.string.pref_discord, R.string.pref_telegram, R.string.pref_rate};
            for (int i = 0; i < titles.length; i++) {
                AboutItemClickListener listener = new AboutItemClickListener(about, i);
                row(list, titles[i]).setOnClickListener(v -> listener.onItemClick(new AboutItemEvent(v)));
            }
        } else {
            row(list, R.string.pref_about).setOnClickListener(v -> navigator.open(ABOUT));
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        return scroll;
    }

    private static TextView row(LinearLayout list, int title) {
        Context context = list.getContext();
        TextView row = new TextView(context);
        row.setText(title);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        list.addView(row);
        return row;
    }
}
