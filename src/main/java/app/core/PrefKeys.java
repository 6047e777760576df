/*
 * A holder whose single Companion instance, built when the class loads, is the shared receiver.
 */
package app.core;

/** The analytics event keys' holder; its Companion is the receiver of AnalyticsLogger's calls. */
public final class PrefKeys {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Private, so the static field holds the only Companion.
         */
        private Companion() {
        }
    }
}
