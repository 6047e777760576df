/*
 * A lazy-value factory keyed by kind. Kind 0 builds a new RatePrompt on each call. Kinds 1 and 2
 * return the shared backend client and the root scope's Cache.
 */
package app.core;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;

/** SettingsActivity's lazy values: 0 its rate prompt, 1 the backend client, 2 the remote config cache. */
public final class ActivityInjector implements Function0<Object> {
    public final int kind;
    public final SettingsActivity activity;

    public ActivityInjector(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new RatePrompt(activity);
            case 1:
                return ApiRequestsKt.client;
            // Any kind other than 0 and 1 resolves the Cache from the root scope, passing null for
            // the other two arguments.
            default:
                return ServiceLocator.getInstance().scopeRegistry.rootScope.get(TypeKey.of(Cache.class), null, null);
        }
    }
}
