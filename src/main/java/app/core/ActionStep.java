/*
 * The PreferenceItem overload casts the row to ActionContext, so the row must implement it. The
 * base returns false, so the click goes unconsumed.
 */
package app.core;

/**
 * A settings row's click action; true when the click is consumed. Implementers take the row as
 * PreferenceItem or as ActionContext; the first hands on to the second.
 */
public interface ActionStep {
    default boolean performAction(PreferenceItem item) {
        return performAction((ActionContext) item);
    }

    default boolean performAction(ActionContext context) {
        return false;
    }
}
