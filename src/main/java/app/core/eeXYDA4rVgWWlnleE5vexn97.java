package app.core;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 (a lazy value's initializer) whose invoke goes by a mangled name. */
public interface eeXYDA4rVgWWlnleE5vexn97 extends Function0<Object> {
    Object hr6w8F1xgDLJqEYpSY1pgI2();

    @Override
    default Object invoke() {
        return hr6w8F1xgDLJqEYpSY1pgI2();
    }
}
