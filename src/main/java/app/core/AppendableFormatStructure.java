package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * kotlinx-datetime's AppendableFormatStructure: the parts of a format in order, each a function that
 * adds itself to the library's format builder. The kind is 1 at every caller.
 */
public final class AppendableFormatStructure {
    public final int kind;
    public final List<Function1> formats = new ArrayList<>();

    public AppendableFormatStructure(int kind) {
        this.kind = kind;
    }

    public void add(Function1 part) {
        formats.add(part);
    }
}
