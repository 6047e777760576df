package app.core;

/** What an applier holds of an item: not loaded yet, or loaded (LoadedAdState). */
public class AdLoadState {
}
