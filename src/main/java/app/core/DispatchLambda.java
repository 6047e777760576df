/*
 * A Factory whose create reads target as a DeviceCapabilityProbe and returns its holder's value. A
 * target of any other type makes the cast throw ClassCastException.
 */
package app.core;

/** A merged Kotlin lambda; kind picks the body. */
public final class DispatchLambda implements Factory {
    public final int kind;
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object create() {
        // Kind 20: the probe's window-info backend, read when its lazy value is first needed.
        return ((DeviceCapabilityProbe) target).holder.value;
    }
}
