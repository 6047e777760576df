/*
 * Declares fetch in the shape Java sees a suspend function, with the continuation last; the static
 * helper only forwards to the instance.
 */
package dralalio.launcher.text;

import kotlin.coroutines.Continuation;

/** A source of texts; fetch is its suspend call, re-entered by ResumableCall. */
public interface TextProvider {
    Object fetch(Object request, Continuation<Object> continuation);

    static Object fetch(TextProvider provider, Object request, Continuation<Object> continuation) {
        return provider.fetch(request, continuation);
    }
}
