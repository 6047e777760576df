/*
 * Base for panels, each holding the task dispatcher it was built with.
 */
package app.core;

/** A panel whose tasks run through its dispatcher. */
public class BasePanel {
    public final MainTaskDispatcher dispatcher;

    public BasePanel(MainTaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
