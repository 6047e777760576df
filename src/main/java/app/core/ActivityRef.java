/*
 * Supplies the default hooks the launcher's activities override and wires shared pieces: a
 * lifecycle registry, a back dispatcher whose callback forwards presses to ActionDispatcher2, and
 * a fragment stack made lazily. Several hooks delegate one way, such as getRootContainer →
 * getContentRoot → rootView and consumeBack → handleBack. Overriding a lower link therefore
 * changes every name above it. onCreate reads isEdgeToEdge, and onResume records the activity in
 * AppContext2.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import dralalio.launcher.theming.ThemeSettings;
import dralalio.launcher.theming.ThemingState;

/**
 * Base of the launcher's activities. Subclasses override its members under several names: each
 * name of a pair hands on to the other, so overriding either one is enough.
 */
public abstract class ActivityRef extends AppCompatActivity {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Built during field initialisation, so the dispatcher is fetched before onCreate. The
     * callback is enabled from the start and receives back presses unless a later-added enabled
     * callback takes them first.
     */
    public final BackDispatcher backDispatcher = new BackDispatcher(getOnBackPressedDispatcher(),
            new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Each press builds a new ActionDispatcher2 of kind 10 for this activity and
                    // hands it the callback itself.
                    new ActionDispatcher2(10, ActivityRef.this).invoke(this);
                }
            });
    private FragmentStack fragmentStack;

    public ScreenKind getScreenKind() {
        return ScreenKind.NONE;
    }

    public MenuSection getMenuSection() {
        return null;
    }

    public ViewGroup getRootContainer() {
        return getContentRoot();
    }

    public ViewGroup getContentRoot() {
        return rootView();
    }

    public ViewGroup rootView() {
        // android.R.id.content is the frame that holds the layout set with setContentView.
        return (ViewGroup) findViewById(android.R.id.content);
    }

    public boolean isEdgeToEdge() {
        return immersiveMode();
    }

    public boolean immersiveMode() {
        return false;
    }

    /**
     * Returns true when the activity consumed the back press; false lets it fall back to the
     * default handling.
     */
    public boolean handleBack() {
        return false;
    }

    public boolean consumeBack() {
        return handleBack();
    }

    /** Goes back through the activity's fragments: pops the back stack when it has an entry. */
    public ActivityNavigableManager navigationManager() {
        // popBackStackImmediate pops at once and returns false on an empty back stack, which gives
        // navigateBack its false. target is not consulted.
        return target -> getSupportFragmentManager().popBackStackImmediate();
    }

    /** Where back navigation starts: the activity's current screen. */
    public Object navigationTarget() {
        // Overriding getScreenKind therefore also moves where back navigation starts.
        return getScreenKind();
    }

    public BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    public BackDispatcher backDispatcher() {
        return backDispatcher;
    }

    public FragmentStack getFragmentStack() {
        // Created on first use and then kept, so every caller shares one FragmentStack over the
        // support fragment manager.
        if (fragmentStack == null) {
            fragmentStack = new FragmentStack(getSupportFragmentManager());
        }
        return fragmentStack;
    }

    public <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultCallback<O> callback,
            ActivityResultContract<I, O> contract) {
        // Only the argument order differs from registerForActivityResult. Like it, this must be
        // called before the activity reaches STARTED, or it throws.
        return registerForActivityResult(contract, callback);
    }

    /**
     * Hook for activities that apply a configuration handed to them; the base has none to apply.
     */
    public void applyConfiguration() {
    }

    /** The wallpaper collection a screen shows; none here. */
    public WallpaperCollection collection() {
        return null;
    }

    /** The view with that id: each screen's layout has the ids it looks up. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /** The theming settings read before the layout inflates (NoThemesActivity casts them to ThemingState). */
    public Object appSettings() {
        // Each call builds a new ThemingState over this activity.
        return new ThemingState(this);
    }

    /** The launcher's settings from the graph: read in a constructor, before the activity has its context. */
    public android.content.SharedPreferences getSettingsStore() {
        // Resolved from the root scope on each call, passing null for the other two arguments.
        return (android.content.SharedPreferences) ServiceLocator.getInstance().scopeRegistry.rootScope.get(
                TypeKey.of(android.content.SharedPreferences.class), null, null);
    }

    /** The theme settings SettingsActivity casts to ThemeConfig. */
    public Object getThemeConfig() {
        return new dralalio.launcher.theming.ThemeConfig(this);
    }

    /** The selected theme's settings (WallpaperCollectionActivity casts them to ThemeSettings). */
    public Object themeManager() {
        return new ThemeSettings(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so AppContext2 holds the activity that resumed most recently.
        AppContext2.instance.setActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge screens draw behind the system bars and place their content by insets.
        if (isEdgeToEdge()) {
            // Passing false lets the content draw under the status and navigation bars.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
    }
}
