/*
 * Immutable holder for one ComponentKey, set at construction.
 */
package app.core;

/** An app item's component and user, as the icon loader reads it. */
public final class ComponentHolder {
    public final ComponentKey componentKey;

    public ComponentHolder(ComponentKey componentKey) {
        this.componentKey = componentKey;
    }
}
