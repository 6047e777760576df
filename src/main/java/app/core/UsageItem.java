package app.core;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.R;

/** The phone-use total: its title and the time (ms) in the usage counter. */
public final class UsageItem implements TimePeriodsActivity {
    public final String key;
    public final long value;
    public final String title;

    public UsageItem(String key, long value, String title) {
        this.key = key;
        this.value = value;
        this.title = title;
    }

    @Override
    public View createView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(parent.getContext());
        titleView.setText(title);
        row.addView(titleView);
        TextView counter = new TextView(parent.getContext());
        counter.setId(R.id.usage_counter);
        counter.setText(DateUtils.formatElapsedTime(value / 1000));
        row.addView(counter);
        return row;
    }
}
