/*
 * Pairs the stored engine choice with the engines it can take, wrapped in an Engines holder.
 */
package app.core;

import java.util.List;

/** The web-search engine picker: the stored engine id and the engines to pick from. */
public final class SearchEngineSettings {
    public final PreferenceValue selectedEngine;
    public final Engines engines;

    public SearchEngineSettings(PreferenceValue selectedEngine, Engines engines) {
        this.selectedEngine = selectedEngine;
        this.engines = engines;
    }

    public static final class Engines {
        /**
         * A raw List, so the element type is not checked here.
         */
        public final List entries;

        public Engines(List entries) {
            this.entries = entries;
        }
    }
}
