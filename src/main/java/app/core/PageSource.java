/*
 * Holds the logger and dispatcher set it was built with, both in public final fields.
 */
package app.core;

/** Built by the DI graph from the services its factory resolves. */
public final class PageSource {
    public final Logger logger;
    public final DispatcherSet dispatcherSet;

    public PageSource(Logger logger, DispatcherSet dispatcherSet) {
        this.logger = logger;
        this.dispatcherSet = dispatcherSet;
    }
}
