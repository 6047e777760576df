/*
 * Builds a themes-menu screen with a back button, a button to pick a ready-made theme and a button
 * to create an own theme, drawn edge to edge over a gradient background. onCreate chooses the
 * black or default style from the app settings before inflating the layout, then looks up the
 * views, installs an insets listener on the root and attaches the click listeners. The
 * childActivityLaunched flag survives instance-state saving. While the flag is set, every onResume
 * starts a coroutine in the activity's lifecycle scope.
 */
package dralalio.launcher.themes;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.Guideline;

import app.core.ActivityRef;
import app.core.ButtonClickListener;
import app.core.ContextSwitcher;
import app.core.DefaultCoroutine;
import app.core.GradientBackground;
import app.core.HtmlFormatter;
import app.core.InsetsCompat;
import app.core.LatchListener;
import app.core.LazyInitializer;
import app.core.MenuSection;
import app.core.NoThemesCompanion;
import app.core.StringUtils;
import app.core.TextUtils2;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.theming.ThemingState;

import com.google.android.material.button.MaterialButton;

public final class NoThemesActivity extends ActivityRef {
    /**
     * Created through HtmlFormatter.lazy with an initializer bound to this activity.
     */
    public final Object themeLazy;
    public ViewGroup rootView;
    public Guideline topGuideline;
    public Guideline bottomGuideline;
    public MaterialButton backButton;
    public boolean childActivityLaunched;
    public final boolean edgeToEdge;
    public final MenuSection menuSection = MenuSection.THEMES;
    public CustomExtendedFab pickThemeFab;
    public MaterialButton createThemeButton;
    public static final NoThemesCompanion Companion;

    public NoThemesActivity() {
        edgeToEdge = true;
        themeLazy = HtmlFormatter.lazy(1, new LazyInitializer(this, 4));
    }

    @Override
    public final boolean isEdgeToEdge() {
        return edgeToEdge;
    }

    @Override
    public final ViewGroup getContentRoot() {
        return rootView;
    }

    @Override
    public final MenuSection getMenuSection() {
        return menuSection;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there is no saved state the activity starts fresh and the flag is false.
        childActivityLaunched = savedInstanceState != null ? savedInstanceState.getBoolean("child_activity_launched") : false;
        ThemingState settings = (ThemingState) this.appSettings();
        // The style has to be set before setContentView so that the inflated views use it. The
        // black variant is chosen when the saved theme's blackTheme flag is true.
        int themeRes = settings.theme.resource.blackTheme ? R.style.DefaultTheme_Black : R.style.DefaultTheme;
        this.setTheme(themeRes);
        Resources.Theme theme = this.getTheme();
        // Passing true to applyStyle lets the overlay's system-bar attributes override those of
        // the base style.
        theme.applyStyle(R.style.ThemeOverlay_SystemBars_Transparent_DarkBackground, true);
        Window outerWindow = this.getWindow();
        StringUtils.configureWindow(outerWindow, false);
        this.setContentView(R.layout.no_themes_activity);
        View boxedStore = this.findViewById(R.id.root_view);
        ViewGroup viewGroup = (ViewGroup) boxedStore;
        viewGroup.setBackground(new GradientBackground(this));
        rootView = viewGroup;
        View specializedStore = this.findViewById(R.id.guideline_top);
        topGuideline = (Guideline) specializedStore;
        View outerStore = this.findViewById(R.id.guideline_bottom);
        bottomGuideline = (Guideline) outerStore;
        View boxedStore2 = this.findViewById(R.id.button_back);
        backButton = (MaterialButton) boxedStore2;
        View outerStore2 = this.findViewById(R.id.button_pick_ready_made_theme);
        pickThemeFab = (CustomExtendedFab) outerStore2;
        View boxedStore3 = this.findViewById(R.id.button_create_own_theme);
        createThemeButton = (MaterialButton) boxedStore3;
        ViewGroup contentRoot = rootView;
        // The insets listener is bound to this activity and attached to the same root view that
        // getContentRoot returns.
        LatchListener insetsListener = new LatchListener(10, this);
        InsetsCompat.setInsetsListener(contentRoot, insetsListener);
        // One listener class serves all three buttons. Index 0, 1 or 2 tells back, pick and create
        // apart.
        backButton.setOnClickListener(new ButtonClickListener(this, 0));
        pickThemeFab.setOnClickListener(new ButtonClickListener(this, 1));
        createThemeButton.setOnClickListener(new ButtonClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing here clears the flag, so the coroutine is launched again on every resume for as
        // long as the flag stays set.
        if (childActivityLaunched) {
            ContextSwitcher.launch(TextUtils2.lifecycleScope(this), null, 0, new DefaultCoroutine(this, null, 18), 3);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the flag is lost when the activity is
        // recreated.
        outState.putBoolean("child_activity_launched", childActivityLaunched);
    }

    static {
        Companion = new NoThemesCompanion();
    }
}
