/*
 * Adds one mutable applied flag to the loaded state. The flag is false until it is set.
 */
package app.core;

/** An item that is loaded and may be applied once. */
public final class LoadedAdState extends AdLoadState {
    public boolean applied;
}
