/*
 * A function invoked with an instance being released; it closes anything AutoCloseable and leaves
 * other objects alone.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The close callback ComponentRegistry attaches to a definition (Release/DisposeCallbacks are it under other names); the id names the definition. */
public class CloseCallbacks implements Function1<Object, Unit> {
    /**
     * Kept only as data; invoke never reads it.
     */
    public final int id;

    public CloseCallbacks(int id) {
        this.id = id;
    }

    /** Closes the dropped instance when it holds something to close. */
    @Override
    public Unit invoke(Object instance) {
        if (instance instanceof AutoCloseable) {
            try {
                ((AutoCloseable) instance).close();
            } catch (Exception e) {
                // A failing close is reported and swallowed, so the release that called this still
                // completes and Unit is returned.
                ErrorReporter.reportException(e);
            }
        }
        return Unit.INSTANCE;
    }
}
