/*
 * Tracks which terms version the user has accepted and which version a migration targets, and
 * decides whether acknowledging the newer terms must be forced. The accepted version comes from a
 * shared-preferences entry and the target from the Cache settings, with V2 as the fallback target.
 * As a registered Cache observer, it re-reads the target when the migration changes and queues a
 * terms-migration prompt on each listener's host. Accepting the terms stores the new code and logs
 * an analytics event.
 */
package app.core;

import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class Favorites implements Action2 {
    public static final KProperty[] PROPERTIES;
    public static final FavoritesCompanion Companion = new FavoritesCompanion();
    public static final TermsVersion DEFAULT_VERSION = TermsVersion.V1;
    public static final TermsVersion DEFAULT_TARGET_VERSION = TermsVersion.V2;
    public final Cache settings;
    public final TermsVersion latestVersion = TermsVersion.V2;
    public TermsVersion acceptedVersion;
    public TermsVersion targetVersion;
    public final ChangeChannel changeChannel = new ChangeChannel();
    public final BooleanPreference acceptedVersionPreference;

    public Favorites(SharedPreferences sharedPreferences, Cache cache) {
        this.settings = cache;
        BooleanPreference integerPreference = new BooleanPreference(sharedPreferences, "dralalio.launcher.key.TERMS_ACCEPTED_VERSION", null, 4);
        integerPreference.setOnChangeListener(new LatchListener(19, this));
        this.acceptedVersionPreference = integerPreference;
        // If fromCode yields null for the stored value, the accepted version falls back to V1.
        TermsVersion accepted = TermsVersionCompanion.fromCode((Integer) this.acceptedVersionPreference.get());
        if (accepted == null) {
            accepted = DEFAULT_VERSION;
        }
        this.acceptedVersion = accepted;
        this.targetVersion = TermsVersionCompanion.fromCode(cache.getInteger("terms_migration_target_version"));
        if (this.targetVersion == null) {
            this.targetVersion = TermsVersion.V2;
        }
        // Registration comes last, so both versions are already set before any observer callback
        // can arrive.
        cache.observers.register(this);
    }

    static {
        Class cls = Favorites.class;
        PropertyReference acceptedVersionCode = new PropertyReference(cls, "acceptedVersionCode", "getAcceptedVersionCode()Ljava/lang/Integer;");
        Reflection.factory.getClass();
        PROPERTIES = new KProperty[]{acceptedVersionCode};
    }

    @Override
    public final void onMigrationChanged() {
        // Unlike the constructor, the fallback here is latestVersion, though both resolve to V2.
        this.targetVersion = TermsVersionCompanion.fromCode(this.settings.getInteger("terms_migration_target_version"));
        if (this.targetVersion == null) {
            this.targetVersion = this.latestVersion;
        }
        // The size is read once, and each listener's host enqueues a terms-migration survey,
        // passing itself as the second argument.
        ArrayList listeners = this.changeChannel.listeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            PromptHost host = ((MigrationListener) listeners.get(i)).host;
            host.queue.enqueue(SurveyType.TERMS_MIGRATION, host);
        }
    }

    public final boolean shouldForceAck() {
        int acceptedCode = this.acceptedVersion.code;
        TermsVersion target = this.targetVersion;
        // Nothing is forced once the accepted code reaches or passes the target code. Otherwise
        // the settings flag decides, and a missing flag counts as false.
        if (acceptedCode >= target.code) {
            return false;
        }
        Boolean forceAck = this.settings.getBoolean("terms_force_ack_of_migration_target");
        return forceAck != null ? forceAck.booleanValue() : false;
    }

    public final void onTermsAccepted(TermsVersion version) {
        this.acceptedVersionPreference.set(version.code);
        AnalyticsLogger.logEvent(PrefKeys.Companion, "terms_migration_accepted");
    }
}
