/*
 * createView builds a new plain TextView on every call. It shows the app's label, two spaces, and
 * switchId formatted as elapsed time.
 */
package app.core;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** One app's row on the phone-use page: its label and its time in the foreground. */
public final class UsageEntryItem implements TimePeriodsActivity {
    public final UsageStatsEntry app;

    public UsageEntryItem(UsageStatsEntry app) {
        this.app = app;
    }

    @Override
    public View createView(ViewGroup parent) {
        // A new PackageInfoProvider is made for every row, from the parent's PackageManager.
        CharSequence label = new PackageInfoProvider(parent.getContext().getPackageManager()).labelOf(app.key);
        // An app removed since keeps its package name.
        if (label == null) {
            label = app.key;
        }
        TextView view = new TextView(parent.getContext());
        // switchId is divided by 1000 with integer division before formatting. For example,
        // 3,723,000 gives 3723, which is shown as 1:02:03.
        view.setText(label + "  " + DateUtils.formatElapsedTime(app.switchId / 1000));
        return view;
    }
}
