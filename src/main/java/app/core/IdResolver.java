/*
 * A DI definition whose create builds one of four store types, picked by kind, taking its
 * dependencies from the Injector passed as scope. Cases 12 to 14 read Context, SharedPreferences,
 * Cache and the settings repository from the graph; every other kind yields a ShareRef on a new
 * main scope.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineScopeKt;

/** The definition lambda of the stores ActionDispatcher case 18 registers: kind picks the type. */
public final class IdResolver implements Continuation {
    public final int kind;

    public IdResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object scope, Object parameters) {
        // The scope has to be the Injector, or this cast throws.
        Injector injector = (Injector) scope;
        switch (kind) {
            case 12: {
                Context context = (Context) injector.get(Context.class);
                // No component of the app consumes heartbeats, so the store records none.
                return new CacheStore(context, context.getPackageName(), Collections.emptySet(), null,
                        Executors.newSingleThreadExecutor());
            }
            // The graph registers the licence store under its class only, as the settings screens ask for it.
            case 13: return new InviteExperimentFlags((SharedPreferences) injector.get(SharedPreferences.class),
                    (Cache) injector.get(Cache.class), (PreferenceStore3) injector.get(SettingsRepository.class));
            // Every create builds a new instance, since no result is kept here.
            case 14: return new PrefsStore((SharedPreferences) injector.get(SharedPreferences.class));
            // MainScope runs on the main dispatcher with a SupervisorJob, and each call makes a
            // fresh scope.
            default: return new ShareRef(CoroutineScopeKt.MainScope());
        }
    }
}
