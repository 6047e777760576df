/*
 * Three mutable booleans, all false until a caller sets them.
 */
package app.core;

public final class FlagState {
    public boolean visible;
    public boolean enabled;
    public boolean pinned;
}
