/*
 * A Function1 whose invoke switches on kind. Kind 1 runs the argument as a Runnable and returns
 * Unit, kind 5 turns a Locale into its BCP 47 tag, and any other kind throws
 * IllegalStateException.
 */
package app.core;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Dependency handed on by the DI graph, and small functions under the same name; kind picks one.
 * 1: the widget providers changed, told to a change-channel listener; 5: a locale as its tag.
 */
public final class Dispatcher3 implements Function1<Object, Object> {
    public final int kind;

    public Dispatcher3(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                ((Runnable) value).run();
                return kotlin.Unit.INSTANCE;
            case 5:
                // For example, Locale.US gives "en-US".
                return ((Locale) value).toLanguageTag();
            default:
                throw new IllegalStateException("Dispatcher3 kind " + kind);
        }
    }
}
