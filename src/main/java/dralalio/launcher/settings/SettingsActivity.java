/*
 * The settings screen activity. It reads a boolean preference to decide whether the screen may
 * rotate, and ties that preference's change listener to the activity lifecycle. onCreate builds
 * the navigation host from the view model's navigator provider and records this activity in the
 * view model. handleBack, onStart and onDestroy all dereference navController, so they rely on
 * onCreate having run first. Back presses first pop the fragment stack and only then fall back to
 * the navigation back stack.
 */
package dralalio.launcher.settings;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import app.core.ActivityCallback;
import app.core.ActivityInjector;
import app.core.ActivityRef;
import app.core.BooleanPreference;
import app.core.Cache;
import app.core.CallbackHandle;
import app.core.ConfigValues;
import app.core.CoroutineLauncher;
import app.core.FragmentStack;
import app.core.IndexedAction;
import kotlin.reflect.KProperty;
import app.core.LazyInit;
import app.core.LifecycleBinder;
import app.core.LifecycleRegistry;
import app.core.LifecycleState;
import app.core.NavEntry;
import app.core.NavigationHost;
import app.core.NavigatorProvider;
import app.core.PopBackStackOp;
import app.core.PrefChangeListener;
import app.core.PreferenceDelegates;
import app.core.PropertyReference;
import app.core.RatePrompt;
import app.core.RatePromptSource;
import app.core.ScreenKind;
import app.core.SettingsCompanion;
import app.core.SettingsCoroutine;
import app.core.SettingsSupplier;
import app.core.SettingsViewModel;
import app.core.StateRef;
import app.core.StringUtils;
import app.core.TextUtils2;
import app.core.TypeKey;
import app.core.ViewModelDelegate;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeConfig;

import java.util.LinkedHashMap;

public final class SettingsActivity extends ActivityRef {

    /**
     * Holds a single reference, to the shouldAlwaysAllowLandscapeMode property that landscapePref
     * backs.
     */
    public static final KProperty[] delegatedProperties;
    public static final SettingsCompanion Companion;
    public ViewGroup rootView;
    public NavigationHost navController;
    /**
     * These three lazies share ActivityInjector, and the index 0, 1 or 2 selects what each one
     * supplies; onCreate unwraps them as StateRef.
     */
    public final Object ratePromptLazy = LazyInit.lazy(1, new ActivityInjector(0, this));
    public final Object serviceLazy = LazyInit.lazy(1, new ActivityInjector(1, this));
    public final Object cacheLazy = LazyInit.lazy(1, new ActivityInjector(2, this));
    /**
     * The preference defaults to false when the key has never been stored.
     */
    public final BooleanPreference landscapePref;
    /**
     * Resolved on first getValue; onCreate and onDestroy both read it.
     */
    public final ViewModelDelegate viewModelLazy;

    static {
        PropertyReference reference = new PropertyReference(SettingsActivity.class, "shouldAlwaysAllowLandscapeMode",
                "getShouldAlwaysAllowLandscapeMode()Z", 0);
        delegatedProperties = new KProperty[]{reference};
        Companion = new SettingsCompanion();
    }

    public SettingsActivity() {
        BooleanPreference preference = PreferenceDelegates.booleanPreference(getSettingsStore(),
                "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false);
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        IndexedAction onChange = new IndexedAction(16, this);
        // Registration is rejected when the lifecycle state compares at or below DESTROYED.
        if (lifecycleRegistry.state.compareTo(LifecycleState.DESTROYED) <= 0) {
            throw new IllegalStateException("Cannot add a listener to a destroyed lifecycle");
        }
        // The preference listener is tied to the activity lifecycle
        PrefChangeListener listener = new PrefChangeListener(0, preference, onChange);
        // The binder gets both the preference and its listener. onChange, an IndexedAction with
        // index 16 over this activity, is handed to the listener.
        lifecycleRegistry.addObserver(new LifecycleBinder(lifecycleRegistry, preference, listener));
        preference.sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        landscapePref = preference;
        SettingsSupplier ownerSupplier = new SettingsSupplier(0, this);
        // The three SettingsSupplier instances differ only by index; the index-0 supplier is
        // passed in the third slot, between indices 1 and 2.
        viewModelLazy = new ViewModelDelegate(TypeKey.of(SettingsViewModel.class),
                new SettingsSupplier(1, this), ownerSupplier, new SettingsSupplier(2, this));
        new LinkedHashMap<>();
    }

    public static void start(android.content.Context context, Object options) {
        Companion.start(context, options);
    }

    @Override
    public final ScreenKind getScreenKind() {
        return ScreenKind.SETTINGS;
    }

    @Override
    public final ViewGroup getRootContainer() { return rootView; }

    public final void updateOrientation() {
        // Rotation is unrestricted if the preference is true or the device is a tablet. For
        // example, a phone with the preference false gets NOSENSOR, and a tablet gets UNSPECIFIED
        // whatever the preference says.
        setRequestedOrientation(((Boolean) landscapePref.getValue()).booleanValue() || getResources().getBoolean(R.bool.is_tablet) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }

    @Override
    public final void finish() {
        super.finish();
        // The exit transition is overridden after super.finish() so the slide animations play as
        // the activity closes.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    @Override
    public final boolean handleBack() {
        FragmentStack host = getFragmentStack();
        // Fragments take priority: any entry on the fragment stack is popped through an enqueued
        // operation, and the press is consumed.
        if (host.size() > 0) {
            host.enqueue(new PopBackStackOp(host, -1, 0), false);
            return true;
        }
        NavigationHost nav = navController;
        if (nav == null) nav = null;
        NavEntry current = (NavEntry) nav.navigator.currentEntry;
        // With no current navigation entry, the back dispatcher's fallback runs and false is
        // returned. Otherwise the navigation back stack is popped up to the current entry.
        if (current == null) {
            getBackDispatcher().fallback();
            return false;
        }
        nav.backStack.popUpTo(current);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and theme are set before setContentView, so the layout is inflated with the
        // chosen theme.
        updateOrientation();
        setTheme(((ThemeConfig) getThemeConfig()).darkMode.value.enabled ? R.style.DefaultTheme_Black : R.style.DefaultTheme);
        getTheme().applyStyle(R.style.ThemeOverlay_SystemBars_Transparent, true);
        StringUtils.setStatusBarStyle(getWindow(), false);
        setContentView(R.layout.settings_activity);
        // getRootContainer returns null until this assignment.
        rootView = (ViewGroup) findViewById(R.id.root_view);
        NavigatorProvider navigatorProvider = ((SettingsViewModel) viewModelLazy.getValue()).navigatorProvider;
        CallbackHandle callback = navigatorProvider.createCallback(this, new ActivityCallback(this));
        navController = navigatorProvider.createNavigator(this, new NavEntry(navigatorProvider, callback, null));
        ((SettingsViewModel) viewModelLazy.getValue()).activity = this;
        RatePrompt ratePrompt = (RatePrompt) ((RatePromptSource) ((StateRef) this.ratePromptLazy).getValue());
        // The prompt probability is reread from the cache on every onCreate.
        double probability = ConfigValues.getDouble((Cache) ((StateRef) cacheLazy).getValue(), "rate_prompt_settings_probability");
        ratePrompt.setProbability(probability);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NavigationHost nav = navController;
        if (nav == null) nav = null;
        // The navigation host is disposed after super.onDestroy, and before the view model's
        // activity reference is cleared.
        nav.dispose();
        SettingsViewModel viewModel = (SettingsViewModel) viewModelLazy.getValue();
        if (StringUtils.isSameActivity(viewModel.activity, this))
            viewModel.activity = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new coroutine is launched in the lifecycle scope on every start, and then the
        // navigator owner's state is synced.
        CoroutineLauncher.launch(TextUtils2.lifecycleScope(this), null, 0, new SettingsCoroutine(this, null, 11), 3);
        NavigationHost nav = navController;
        if (nav == null) nav = null;
        nav.navigator.owner.syncState();
    }
}
