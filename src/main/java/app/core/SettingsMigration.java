/*
 * Runs one-shot settings migrations as a Kotlin suspend lambda, with caseId choosing the step.
 * invoke takes a completion continuation, builds a new instance for the same step and calls
 * invokeSuspend directly with Unit, so the step runs synchronously on the caller's thread and Unit
 * is returned. Each step first passes its argument to ResultUtils.throwOnFailure, then changes the
 * owner's SharedPreferences, deletes files under the app's files directory, or calls a service
 * resolved from the ServiceLocator root scope. Several steps write preferences through apply,
 * which returns before the write reaches disk.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import android.content.SharedPreferences;

import dralalio.launcher.util.CountryDetectionMethod;

import java.io.File;

public final class SettingsMigration extends SuspendLambda implements Function1 {
        // Selects which settings migration step this instance runs
        public final int caseId;

        /**
         * Supplies the prefs and Android context every step works on.
         */
        public final AppContext owner;

        /**
         * Arity 1 is passed to SuspendLambda because invoke takes only the completion
         * continuation.
         */
        public SettingsMigration(AppContext owner, Continuation completion, int i) {
            super(1, completion);
            this.caseId = i;
            this.owner = owner;
        }

        @Override
        public final Object invoke(Object o) {
            Continuation completion = (Continuation) o;
            switch (this.caseId) {

                // Any caseId outside 0 to 7 builds step 8, which invokeSuspend handles in its
                // default branch; for example caseId 12 becomes 8 and runs the most-used-apps
                // migration.
                default: {
                    SettingsMigration migration = new SettingsMigration(this.owner, completion, 8);
                    Unit unit = Unit.INSTANCE;
                    migration.invokeSuspend(unit);
                    return unit;
                }

                case 7: {
                    SettingsMigration migration = new SettingsMigration(this.owner, completion, 7);
                    Unit unit = Unit.INSTANCE;
                    migration.invokeSuspend(unit);
                    return unit;
                }

                case 6: {
                    SettingsMigration migration = new SettingsMigration(this.owner, completion, 6);
                    Unit unit = Unit.INSTANCE;
                    migration.invokeSuspend(unit);
                    return unit;
                }

                case 5: {
                    SettingsMigration migration = new SettingsMigration(this.owner, completion, 5);
                    Unit unit = Unit.INSTANCE;
                    migration.invokeSuspend(unit);
                    return unit;
                }

                case 4: {
                    SettingsMigration migration = new SettingsMigration(this.owner, completion, 4);
                    Unit unit = Unit.INSTANCE;
                    migration.invokeSuspend(unit);
                    return unit;
                }

                case 3: {
                    SettingsMigration migration = new SettingsMigration(this.owner, completion, 3);
                    Unit unit = Unit.INSTANCE;
                    migration.invokeSuspend(unit);
                    return unit;
                }

                case 2: {
                    SettingsMigration migration = new SettingsMigration(this.owner, completion, 2);
                    Unit unit = Unit.INSTANCE;
                    migration.invokeSuspend(unit);
                    return unit;
                }

                case 1: {
                    SettingsMigration migration = new SettingsMigration(this.owner, completion, 1);
                    Unit unit = Unit.INSTANCE;
                    migration.invokeSuspend(unit);
                    return unit;
                }

                case 0: {
                    SettingsMigration migration = new SettingsMigration(this.owner, completion, 0);
                    Unit unit = Unit.INSTANCE;
                    migration.invokeSuspend(unit);
                    return unit;
                }

            }
        }

        @Override
        public final Object invokeSuspend(Object p0) {
            switch (this.caseId) {


                // Steps 4 and 5 do the same thing: both reset the shortcut-initialised flag to
                // false.
                case 4: {
                    ResultUtils.throwOnFailure(p0);
                    SignInUtils.putBooleanPref(this.owner.prefs, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                    return Unit.INSTANCE;
                }

                case 7: {
                    ResultUtils.throwOnFailure(p0);
                    SignInUtils.putBooleanPref(this.owner.prefs, "dralalio.launcher.key.NEW_YEAR_SPECIAL", true);
                    return Unit.INSTANCE;
                }

                case 6: {
                    ResultUtils.throwOnFailure(p0);
                    // remove and putInt go through one editor, so after apply the key holds 156.
                    SharedPreferences.Editor editor = this.owner.prefs.edit();
                    editor.remove("dralalio.launcher.key.CHANGELOG_VERSION_CODE");
                    editor.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 156);
                    editor.apply();
                    return Unit.INSTANCE;
                }

                case 5: {
                    ResultUtils.throwOnFailure(p0);
                    SignInUtils.putBooleanPref(this.owner.prefs, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                    return Unit.INSTANCE;
                }

                case 3: {
                    ResultUtils.throwOnFailure(p0);
                    ((ThemeView) ((DependencyScope) ServiceLocator.getInstance().scopeRegistry.rootScope)
                            .get(TypeKey.of(ThemeView.class), null, null)).apply(true, 2097152L);
                    return Unit.INSTANCE;
                }

                case 2: {
                    ResultUtils.throwOnFailure(p0);
                    AppContext host = this.owner;
                    // The two JSON files are deleted before the directory because File.delete only
                    // removes an empty directory; if anything else remains there, the directory is
                    // kept and the false result is ignored.
                    new File(host.context.getFilesDir(), "nutheming/applied_themes.json").delete();
                    new File(host.context.getFilesDir(), "nutheming/themes.json").delete();
                    new File(host.context.getFilesDir(), "nutheming").delete();
                    return Unit.INSTANCE;
                }

                case 1: {
                    ResultUtils.throwOnFailure(p0);
                    SharedPreferences prefs = this.owner.prefs;
                    // Keep the analytics choice made while still on the first terms version
                    if (((TermsAcceptanceManager) ((DependencyScope) ServiceLocator.getInstance().scopeRegistry.rootScope)
                            .get(TypeKey.of(TermsAcceptanceManager.class), null, null)).termsVersion.compareTo(TermsVersion.V1) <= 0) {
                        // The current ANALYTICS value, or false if it is unset, is copied only
                        // when termsVersion is V1 or earlier; for a later version nothing is
                        // written.
                        SignInUtils.putBooleanPref(prefs, "dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2", prefs.getBoolean("dralalio.launcher.key.ANALYTICS", false));
                    }
                    return Unit.INSTANCE;
                }

                default: {
                    ResultUtils.throwOnFailure(p0);
                    AppContext host = this.owner;
                    SharedPreferences.Editor editor2 = host.prefs.edit();
                    // If LIMIT_MOST_USED_APPS is true, SHOW_MOST_USED_APPS is set to false; if it
                    // is false or missing, SHOW_MOST_USED_APPS is left as it was.
                    if (host.prefs.getBoolean("dralalio.launcher.key.LIMIT_MOST_USED_APPS", false)) {
                        editor2.putBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", false);
                    }
                    // The old key is removed in both cases, so running this step again after apply
                    // changes nothing.
                    editor2.remove("dralalio.launcher.key.LIMIT_MOST_USED_APPS");
                    editor2.apply();
                    return Unit.INSTANCE;
                }

                case 0: {
                    ResultUtils.throwOnFailure(p0);
                    AppContext host = this.owner;
                    String existing = host.prefs.getString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", null);
                    SharedPreferences.Editor editor = host.prefs.edit();
                    // Null and empty values skip conversion, but the old key is still removed
                    // below.
                    if (existing != null && existing.length() != 0) {
                        try {
                            CountryValidator.validate(existing);
                            CountryDetectionMethod m = CountryDetectionMethod.GOOGLE_PLAY_SERVICES;
                            long timestamp = System.currentTimeMillis();
                            // Stored as country, detection method and epoch milliseconds joined by
                            // "|"; for example "DE" becomes "DE|" plus the method's serialized
                            // form plus "|" and the current time.
                            editor.putString("dralalio.launcher.key.USER_COUNTRY", existing + "|" + m.getSerialized() + "|" + timestamp);
                        } catch (IllegalArgumentException e) {
                        }
                    }
                    editor.remove("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY");
                    editor.apply();
                    return Unit.INSTANCE;
                }
            }
        }
    }
