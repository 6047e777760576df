/*
 * Adds a mutable resId to ClickEvent; a new item starts at 0.
 */
package app.core;

/** An entry drawn from a drawable resource of the launcher; 0 means none. */
public class ResourceItem extends ClickEvent {
    public int resId;
}
