package app.core;

import kotlin.Lazy;

/** The four-digit UTC-offset format (+HHMM), built once, that a header date's "GMT" offset uses. */
public final class LazyHolder {
    public static final Lazy<Object> valueLazy = HtmlFormatter.lazyStateRef(0, new LazyValueProvider(23));

    private LazyHolder() {
    }
}
