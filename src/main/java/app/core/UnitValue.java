/*
 * The private constructor makes INSTANCE the one value callers share and compare by reference; its
 * toString matches kotlin.Unit's.
 */
package app.core;

/**
 * Kotlin's Unit under a mangled name. Callers hold it in a UnitValue variable, and kotlin.Unit is
 * final, so this is its own singleton.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
