package app.core;

import android.content.pm.PackageManager;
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
        PackageManager packageManager = parent.getContext().getPackageManager();
        CharSequence label = app.key;
        try {
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(app.key, 0));
        } catch (PackageManager.NameNotFoundException e) {
            // An app removed since keeps its package name.
        }
        TextView view = new TextView(parent.getContext());
        view.setText(label + "  " + DateUtils.formatElapsedTime(app.switchId / 1000));
        return view;
    }
}
