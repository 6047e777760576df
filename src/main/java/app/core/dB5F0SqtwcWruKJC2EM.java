package app.core;

/** kotlinx-datetime's format builder build(): the structure of the parts added so far. */
public final class dB5F0SqtwcWruKJC2EM {
    private dB5F0SqtwcWruKJC2EM() {
    }

    public static ConcatenatedFormatStructure f7WNcjc1Udt79Rj8ZAO(ByteSink builder) {
        return new ConcatenatedFormatStructure(builder.structure.formats);
    }
}
