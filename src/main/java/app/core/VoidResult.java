package app.core;

/** Kotlin's Unit under a mangled name, held in a VoidResult variable (see UnitValue). */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
