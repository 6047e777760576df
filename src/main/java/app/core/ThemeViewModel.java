/*
 * Holds the Dispatcher it was built with in a final field.
 */
package app.core;

/** The theme choices of the launcher menu; its dispatcher shows their dialogs. */
public final class ThemeViewModel {
    public final Dispatcher dispatcher;

    public ThemeViewModel(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
