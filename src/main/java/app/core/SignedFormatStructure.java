/*
 * A thin subclass that passes its format function to StepWrapper and adds no behaviour of its own.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * kotlinx-datetime's SignedFormatStructure with a plus sign: the library's offset hours carry the
 * offset's sign themselves, so the part adds what it wraps, as StepWrapper does.
 */
public final class SignedFormatStructure extends StepWrapper {
    public SignedFormatStructure(Function1 format) {
        super(format);
    }
}
