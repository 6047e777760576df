package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The app's settings, registered on the default-dispatcher scope (b/ChangeEvent). */
public class AppSettings {
    public final CoroutineScope scope;

    public AppSettings(CoroutineScope scope) {
        this.scope = scope;
    }
}
