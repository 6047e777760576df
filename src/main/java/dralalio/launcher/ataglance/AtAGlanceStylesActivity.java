package dralalio.launcher.ataglance;

import android.os.Bundle;
import android.widget.TextView;

import app.core.ActivityRef;
import dralalio.launcher.R;

/** The at-a-glance styles screen, opened from the launcher menu with the selected palette's color family. */
public final class AtAGlanceStylesActivity extends ActivityRef {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setId(R.id.at_a_glance_styles_title);
        title.setText(R.string.menu_at_a_glance_styles);
        setContentView(title);
    }
}
