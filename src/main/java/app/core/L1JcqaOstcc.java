package app.core;

import kotlin.jvm.functions.Function1;

/** StepWrapper (kotlinx-datetime's BasicFormatStructure) under the name the offset formats use. */
public final class L1JcqaOstcc extends StepWrapper {
    public L1JcqaOstcc(Function1 directive) {
        super(directive);
    }
}
