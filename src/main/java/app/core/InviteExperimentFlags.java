/*
 * Keeps an int of experiment bits in shared preferences and sets bit 1 when the invite promotion
 * experiment in the config cache is on and the settings' inGroup flag is false. The constructor
 * registers the object as an observer of that cache, so each config change reaches onChanged and
 * runs updateInviteFlag. The stored bits are read through getExperimentFlags2, and
 * resolveFlagState mixes them with values the caller passes in. When bit 1 goes from clear to set
 * while bit 2 is clear, the registered change listeners are told.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class InviteExperimentFlags implements Action2, ExperimentFlagsSource {
    public static final KProperty[] PROPERTIES;
    public final Cache experimentConfig;
    public final PreferenceStore3 subscription;
    /**
     * Int preference holding the experiment bits, 0 until first written; bit 1 marks the invite
     * experiment, and bit 2 is only ever read in this class.
     */
    public final BooleanPreference flagsStore;
    public final ChangeChannel listeners;
    /**
     * Same channel object as listeners, so both fields reach one shared listener list.
     */
    public final ChangeChannel listenerRef;

    static {
        // Property reference backing the delegated experimentFlags property
        MutablePropertyReference1Impl flagsProperty = new MutablePropertyReference1Impl(InviteExperimentFlags.class, "experimentFlags",
                "getExperimentFlags()I", 0);
        ReflectionFactory.DEFAULT.getClass();
        PROPERTIES = new KProperty[]{flagsProperty};
    }

    public InviteExperimentFlags(SharedPreferences sharedPreferences, Cache experimentConfig, PreferenceStore3 subscription) {
        this.experimentConfig = experimentConfig;
        this.subscription = subscription;
        this.flagsStore = PreferenceDelegates.intPreference(sharedPreferences, "dralalio.launcher.key.INVEX_FLAGS", 0);
        ChangeChannel changeChannel = new ChangeChannel();
        this.listeners = changeChannel;
        this.listenerRef = changeChannel;
        experimentConfig.observers.add(this);
    }

    @Override
    public final void onChanged() {
        updateInviteFlag();
    }

    public final void updateInviteFlag() {
        Cache cache = this.experimentConfig;
        Boolean bool = cache.get("invite_promotion_experiment");
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        Boolean bool2 = cache.get("invite_promotion_experiment");
        if (bool2 != null ? bool2.booleanValue() : false) {
            // Being in the group still lets the analytics event below be logged, but it stops the
            // bit from being set.
            boolean inGroup = ((SettingsRepository) this.subscription).getSettings().inGroup;
            if (inGroup) {
                AnalyticsLogger.log(PrefKeys.Companion, "in_invite_group_despite_pro");
            }
            if (booleanValue && !inGroup) {
                // Example: stored 0 gives wasSet false and 1 is written; stored 2 gives 3; stored
                // 1 or 3 leaves the value unchanged and wasSet true.
                boolean wasSet = (getExperimentFlags2() & 1) == 1;
                int experimentFlags = getExperimentFlags2() | 1;
                KProperty property = PROPERTIES[0];
                this.flagsStore.set(Integer.valueOf(experimentFlags));
                // Listeners are notified, last registered first, only when the flag state actually changed
                if (!wasSet && resolveFlagState(this, wasSet, false, 2) != resolveFlagState(this, true, false, 2)) {
                    ArrayList arrayList = this.listeners.listeners;
                    if (!arrayList.isEmpty()) {
                        // Walks from the last listener down to index 0; the return after index 0
                        // also ends the method.
                        int lastIndex = arrayList.size() - 1;
                        if (lastIndex >= 0) {
                            while (true) {
                                int i = lastIndex - 1;
                                ((ChangeListener) arrayList.get(lastIndex)).onChanged();
                                if (i < 0) {
                                    return;
                                }
                                lastIndex = i;
                            }
                        }
                    }
                }
            }
        }
    }

    // Bits set in mask are read from the stored flags instead of the given values
    public static boolean resolveFlagState(InviteExperimentFlags flags, boolean enabled, boolean suppressed, int mask) {
        if ((mask & 1) != 0) {
            enabled = (flags.getExperimentFlags2() & 1) == 1;
        }
        if ((mask & 2) != 0) {
            suppressed = (flags.getExperimentFlags2() & 2) == 2;
        }
        // Example: stored 3 with mask 2 and enabled true gives true && !true, which is false.
        return enabled && !suppressed;
    }

    public final int getExperimentFlags2() {
        KProperty property = PROPERTIES[0];
        // Cast through Number because the preference hands back a boxed value.
        return ((Number) this.flagsStore.get()).intValue();
    }
}
