/*
 * Condition value with one final gate field and value equality: two instances are equal when
 * StringUtils.equal finds their gates equal, and hashCode delegates to the gate.
 */
package app.core;

public final class GateFailed implements Condition {

    public final ThemeSettings2 gate;

    public GateFailed(ThemeSettings2 gate) {
        this.gate = gate;
    }

    @Override
    public final String toString() {
        return "GateFailed(gate=" + this.gate + ")";
    }

    @Override
    public final int hashCode() {
        return this.gate.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GateFailed)) {
            return false;
        }
        GateFailed that = (GateFailed) other;
        if (!StringUtils.equal(this.gate, that.gate)) {
            return false;
        }
        return true;
    }
}
