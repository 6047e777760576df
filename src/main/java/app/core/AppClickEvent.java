/*
 * A ClickEvent subtype that carries the clicked app's component key, set once.
 */
package app.core;

/** A click on an app: the component it launches. */
public class AppClickEvent extends ClickEvent {
    public final ComponentKey key;

    public AppClickEvent(ComponentKey key) {
        this.key = key;
    }
}
