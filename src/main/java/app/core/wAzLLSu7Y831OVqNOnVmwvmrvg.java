package app.core;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.isBlank under a mangled name. */
public final class wAzLLSu7Y831OVqNOnVmwvmrvg {
    private wAzLLSu7Y831OVqNOnVmwvmrvg() {
    }

    public static boolean y7ddODDTzL5k(String text) {
        return StringsKt.isBlank(text);
    }
}
