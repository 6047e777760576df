/*
 * Groups an editor sheet's coroutine scope with its two refreshable parts.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** An open editor sheet: the scope its background work runs in, its option rows and its preview. */
public final class ScopeHolder {
    public final CoroutineScope scope;
    public final Refreshable options;
    public final Refreshable preview;

    public ScopeHolder(CoroutineScope scope, Refreshable options, Refreshable preview) {
        this.scope = scope;
        this.options = options;
        this.preview = preview;
    }

    /** Shows the options as they now are. */
    public void refresh() {
        // Only the option rows are refreshed; the preview is left as it is.
        options.refresh();
    }
}
