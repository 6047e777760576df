/*
 * Static helper that writes the click handler to the builder.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Click binding of a settings entry; the other arguments are the defaults of a Kotlin call. */
public final class PreferenceActions {
    private PreferenceActions() {
    }

    public static void bindClick(PreferenceBuilder builder, Function1 onClick, Object icon, boolean enabled,
            boolean persistent, Object dependency, int defaultsMask) {
        // Only the click handler reaches the builder; a later call replaces an earlier handler.
        builder.onClick = onClick;
    }
}
