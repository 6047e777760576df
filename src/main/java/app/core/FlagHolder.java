/*
 * Plain mutable booleans, all false until a caller sets them; nothing here synchronizes access to
 * them.
 */
package app.core;

/** Flags a callback sets once something has happened. */
public final class FlagHolder {
    public boolean enabled;
    public boolean flag;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
}
