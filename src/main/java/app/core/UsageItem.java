/*
 * Builds the phone-use total's view in code: a vertical LinearLayout with the title text above an
 * empty counter text. createView then hands the row to a UsageCounterBinder, made with a folder
 * manager from FolderManagerProvider and this item's value, and returns the row right after that
 * call.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.R;

/** The phone-use total: its title and the time (ms) in the usage counter, which UsageCounterBinder animates. */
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
        // The counter carries the usage_counter id, and the binder receives the whole row rather
        // than this view.
        counter.setId(R.id.usage_counter);
        row.addView(counter);
        // The total counts up to its value, and stops there.
        new UsageCounterBinder(new FolderManagerProvider(parent.getContext()).create(), null, value).bind(null, row);
        return row;
    }
}
