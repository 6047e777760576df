/*
 * Lists the two refusal reasons and gives them one serializer that every caller shares.
 */
package app.core;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Why the backend refused a request for a copy of the user's data, written as the constant's name. */
public enum TakeoutRequestError {
    NO_ACCOUNT, TOO_MANY_REQUESTS;

    public static final Companion Companion = new Companion();
    /**
     * Built only on the first serializer() call, and the same instance is returned on every later
     * call.
     */
    private static final Lazy<Object> SERIALIZER = HtmlFormatter.lazyStateRef(1, new LazyValueProvider(5));

    public static final class Companion {
        public KSerializer serializer() {
            return (KSerializer) SERIALIZER.getValue();
        }
    }
}
