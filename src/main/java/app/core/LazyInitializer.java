/*
 * Supplies the value of a lazy field, chosen by kind, when that lazy first asks for it.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** The value of a lazy field, by kind: 4 the themes of a screen's context, 25 the backend client, 26 the terms the user accepted (from the DI container). */
public final class LazyInitializer implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public LazyInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The kind decides what owner must be: a Context for kind 4 and a KoinAware for kind 26,
        // while kind 25 does not read it. A mismatch fails with ClassCastException.
        switch (kind) {
            case 4:
                return new ThemeStore((android.content.Context) owner);
            case 25:
                return ApiRequestsKt.client;
            case 26:
                // Resolved from Koin's root scope with no qualifier and no parameters.
                return ((KoinAware) owner).getKoin().scopeRegistry.rootScope.get(
                    TypeKeys.forClass(TermsAcceptanceManager.class), null, null);
            default:
                // Unknown kinds fail at once. For example, kind 5 throws IllegalArgumentException
                // with the message "kind 5".
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
