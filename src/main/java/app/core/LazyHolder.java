/*
 * A Kotlin Lazy whose value comes from the given initializer on the first getValue and is kept
 * after that. Both methods synchronize on the instance, so concurrent first reads run the
 * initializer once and all see the same value. The static valueLazy is a separate, shared lazy
 * built through HtmlFormatter.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

/** The four-digit UTC-offset format (+HHMM), built once, that a header date's "GMT" offset uses. */
public final class LazyHolder implements Lazy<Object> {
    public static final Lazy<Object> valueLazy = HtmlFormatter.lazyStateRef(0, new LazyValueProvider(23));

    /** Also a value built by initializer on first use, as the launcher menu's view model holds its parts. */
    private final Function0<?> initializer;
    private Object value;
    private boolean initialized;

    public LazyHolder(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        // Completion is marked by the initialized flag, not by a null check, so an initializer
        // that returns null still runs only once. If it throws, the flag stays false and the next
        // getValue tries again.
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initialized;
    }
}
