package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * kotlinx-datetime's AppendableFormatStructure: the parts of a format in order, each a function that
 * adds itself to the library's format builder. The kind is 1 at every caller.
 */
public final class fk1SodX611K86ZL {
    public final int kind;
    public final List<Function1> busyNyRPCiEaH4zSYX7sPMFvC = new ArrayList<>();

    public fk1SodX611K86ZL(int kind) {
        this.kind = kind;
    }

    public void busyNyRPCiEaH4zSYX7sPMFvC(Function1 part) {
        busyNyRPCiEaH4zSYX7sPMFvC.add(part);
    }
}
