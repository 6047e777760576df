/*
 * value is volatile, so other threads see a new value at once; animated is a plain field written
 * after it.
 */
package app.core;

/** A toggle's state that can be set; animate says whether the change is animated. */
public final class MutableToggleState implements ToggleState {
    public volatile ToggleValue value;
    public boolean animated;

    public void set(ToggleValue value, boolean animate) {
        this.value = value;
        this.animated = animate;
    }
}
