/*
 * Builds the leisure-apps page in code. A WellbeingPreference is made from the installed apps,
 * default prompts, a dispatcher, the shared SettingsFragment and a page context. The screen is a
 * scrolling column of category titles and descriptions, an empty list that the page fills, and a
 * Confirm button. Confirm clicks and back presses both go to the page, so the page decides what
 * they do.
 */
package dralalio.launcher.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ActivityRef;
import app.core.AppDispatcherImpl;
import app.core.AppItems;
import app.core.AppsChangedOwner;
import app.core.Category;
import app.core.DefaultPrompts;
import app.core.PageContext;
import app.core.ServiceLocator;
import app.core.SettingsFragment;
import app.core.TypeKey;
import app.core.WellbeingPreference;

import dralalio.launcher.R;

/** Hosts the leisure-apps page of the usage breaker: its categories, the apps to tick, Confirm. */
public final class AppSelectionActivity extends ActivityRef {
    /** Whether the usage breaker is on, so back returns to the settings. */
    public static final String BREAKER_ENABLED = "breakerEnabled";

    public WellbeingPreference page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before any view is built, so the views made below take it.
        setTheme(R.style.DefaultTheme);
        SharedPreferences prefs = getSettingsStore();
        AppItems apps = new AppItems(this);
        // The SettingsFragment is not created here; it is looked up in the service locator's root
        // scope by its type key.
        SettingsFragment settings = (SettingsFragment) ServiceLocator.getInstance().scopeRegistry.rootScope.get(
                TypeKey.of(SettingsFragment.class), null, null);
        // A missing extra counts as the breaker being off.
        page = new WellbeingPreference(getIntent().getBooleanExtra(BREAKER_ENABLED, false), apps, new DefaultPrompts(prefs),
                new AppDispatcherImpl(this), settings, new PageContext(this, prefs, new AppsChangedOwner(this, prefs, apps)));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Each category adds a title row and then a description row, in the order getCategories
        // returns them.
        for (Category category : page.getCategories()) {
            TextView title = new TextView(this);
            title.setText(category.title);
            root.addView(title);
            TextView description = new TextView(this);
            description.setText(category.description);
            root.addView(description);
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        Button confirm = new Button(this);
        confirm.setId(R.id.button_positive);
        confirm.setText(R.string.button_confirm);
        confirm.setOnClickListener(page::onClick);
        root.addView(confirm);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        // The page fills list only after the whole screen has been set as content.
        page.bind(list);
    }

    @Override
    public boolean handleBack() {
        // The page's answer is returned unchanged, so the page decides whether back is consumed.
        return page.handleBack();
    }
}
