/*
 * Keeps the user's analytics switch in SharedPreferences and decides whether analytics may be
 * reported. The switch is read and written through an ObservedPreference that pairs a boolean
 * preference with a change handler bound to this instance. canReportAnalytics combines that switch
 * with the crash reporter's current region, the stored consent flag and the logger's suppressed
 * state, while isOptedOutRegion looks only at the region.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

public final class AnalyticsPreferences implements Events 
{
    /**
     * Holds a single property reference, for areAnalyticsEnabledByUser; the getter and setter both
     * read slot 0.
     */
    public static final KProperty[] properties;

    public final SharedPreferences preferences;

    public final CoroutineScope scope;

    public final Analytics logger;

    public final CrashReporter crashReporter;

    public final EventLogger eventLogger;

    public final SessionTracker sessionTracker;

    public final GdprConsentPersister settingsStore;

    /**
     * Boolean preference paired with the change handler built in the constructor; the getter and
     * setter of the switch both go through it.
     */
    public final ObservedPreference analyticsEnabled;

    static
    {
        final PropertyReference property = new PropertyReference(AnalyticsPreferences.class,
            "areAnalyticsEnabledByUser", "getAreAnalyticsEnabledByUser()Z");
        ReflectionFactory.DEFAULT.getClass();
        properties = new KProperty[]{property};
    }

    public AnalyticsPreferences(final SharedPreferences preferences, final CoroutineScope scope,
                                final Analytics logger, final CrashReporter crashReporter,
                                final EventLogger eventLogger,
                                final SessionTracker sessionTracker,
                                final GdprConsentPersister settingsStore)
    {
        super();
        this.preferences = preferences;
        this.scope = scope;
        this.logger = logger;
        this.crashReporter = crashReporter;
        this.eventLogger = eventLogger;
        this.sessionTracker = sessionTracker;
        this.settingsStore = settingsStore;
        // Defaults to false, so analytics counts as disabled until a value is stored under this
        // key.
        final BooleanPreference analyticsEnabled = PreferenceDelegates.booleanPreference(
            preferences, "dralalio.launcher.key.ANALYTICS", false);
        final PreferenceChangeHandler changeHandler = new PreferenceChangeHandler(1, this);
        this.analyticsEnabled = new ObservedPreference(analyticsEnabled, changeHandler);
    }

    public final void setAreAnalyticsEnabledByUser(final boolean enabled)
    {
        // Only a real change is written; when the stored value already equals enabled, nothing is
        // written and a ClearUserData coroutine is launched on scope with that value instead.
        if (getAreAnalyticsEnabledByUser() != enabled)
        {
            final KProperty property = properties[0];
            final Boolean value = enabled;
            analyticsEnabled.setValue(value);
        }
        else
        {
            final ClearUserData task = new ClearUserData(this, enabled,
                null);
            CoroutineLauncher.launch(scope, null, 0,
                task, 3);
        }
    }

    public final boolean canReportAnalytics()
    {
        boolean canReport = false;
        // Reporting needs all three checks to pass. For example, with the switch on, a region that
        // needs consent and consent stored as false, the method returns false at the early return.
        if (getAreAnalyticsEnabledByUser())
        {
            // in regions that need it, the stored consent must also be given
            if (Appenders.requiresConsent(crashReporter.currentRegion()))
            {
                final BooleanPreference source =
                    settingsStore.consentGiven;
                final KProperty property =
                    GdprConsentPersister.consentProperties[0];
                if (!(Boolean)source.read()) return false;
            }
            // Assumes logger is an AnalyticsClient; any other Analytics implementation throws
            // ClassCastException here.
            if (!((AnalyticsClient)logger).suppressed)
            {
                canReport = true;
            }
        }
        return canReport;
    }

    public final boolean isOptedOutRegion()
    {
        // Depends only on the region reported by crashReporter, not on the user switch or on
        // consent.
        return Appenders.isOptOutRegion(crashReporter.currentRegion());
    }

    public final boolean getAreAnalyticsEnabledByUser()
    {
        final KProperty property = properties[0];
        return (Boolean)analyticsEnabled.getValue();
    }
}
