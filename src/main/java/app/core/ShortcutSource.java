package app.core;

/** Where the current shortcuts of a package come from. */
public interface ShortcutSource {
}
