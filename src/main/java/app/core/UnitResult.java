/*
 * The private constructor leaves INSTANCE as the only value, and toString prints the same text as
 * kotlin.Unit.
 */
package app.core;

/** Kotlin's Unit under a mangled name, held in a UnitResult variable (see UnitValue). */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
