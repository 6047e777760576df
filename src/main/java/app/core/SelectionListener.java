/*
 * A one-argument callback that writes whatever tag it receives to the engine-choice preference and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Mode 14: the picked search engine id is stored. */
public final class SelectionListener implements Function1<Object, Object> {
    public final int mode;
    public final SearchEngineSettings settings;

    public SelectionListener(int mode, SearchEngineSettings settings) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object tag) {
        // The tag is stored as given, with no check of its type.
        settings.selectedEngine.set(tag);
        return Unit.INSTANCE;
    }
}
