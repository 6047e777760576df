/*
 * Holds a single float percentage; no range is enforced here.
 */
package app.core;

/** The favorites' top padding, as a share of the default. */
public final class PaddingValue {
    public final float percentage;

    public PaddingValue(float percentage) {
        this.percentage = percentage;
    }
}
