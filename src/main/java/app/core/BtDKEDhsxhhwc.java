package app.core;

import kotlin.jvm.functions.Function1;

/** kotlinx-datetime's alternativeParsing, as AttrResolver.append. */
public final class BtDKEDhsxhhwc {
    private BtDKEDhsxhhwc() {
    }

    public static void f7WNcjc1Udt79Rj8ZAO(ByteSink builder, Function1[] alternatives, Function1 primary) {
        AttrResolver.append(builder, alternatives, primary);
    }
}
