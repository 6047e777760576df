/*
 * A search filter that is stateful through its shared seen set.
 */
package app.core;

import java.util.Set;
import kotlin.jvm.functions.Function1;

/** Keeps the cached sources whose text starts with the char, each key once. */
public final class CharFilter implements Function1<Object, Boolean> {
    public final char first;
    public final Set seen;

    public CharFilter(char first, Set seen) {
        this.first = first;
        this.seen = seen;
    }

    @Override
    public Boolean invoke(Object item) {
        CachedSource source = (CachedSource) item;
        String text = source.entry.text();
        // The first character is compared without regard to case. Because seen.add comes last,
        // only matching keys are recorded. For example, with 'a', "Apple" under key k1 passes, and
        // a second k1 fails.
        return text != null && !text.isEmpty() && Character.toLowerCase(text.charAt(0)) == Character.toLowerCase(first)
                && seen.add(source.key);
    }
}
