/*
 * Holds the Dispatcher it was built with, in a public final field.
 */
package app.core;

/** Built by the DI graph from the services its factory resolves. */
public final class PackageIndex {
    public final Dispatcher dispatcher;

    public PackageIndex(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
