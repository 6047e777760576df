/*
 * Holds a name and a kind; only the name shows in toString.
 */
package app.core;

/** A named marker value that a slot holds instead of a real value (kotlinx's Symbol shape). */
public final class SentinelState {
    public final String name;
    public final int kind;

    public SentinelState(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // A name of EMPTY prints as <EMPTY>.
        return "<" + name + ">";
    }
}
