package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under a mangled name. Implementers override one of invoke, get or create; each
 * hands on to the next, round to the overridden one.
 */
public interface Factory extends Function0<Object> {
    @Override
    default Object invoke() {
        return get();
    }

    default Object get() {
        return create();
    }

    default Object create() {
        return invoke();
    }
}
