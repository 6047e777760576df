/*
 * Wraps the stack frame given at construction in a Caller. Caller's constructor is
 * package-private, so only code in app.core can build one directly.
 */
package app.core;

/** An account event raised by a failure, with the code that raised it. */
public final class ErrorEvent extends ClickEvent {
    public final Caller caller;

    public ErrorEvent(StackTraceElement element) {
        this.caller = new Caller(element);
    }

    public static final class Caller {
        public final StackTraceElement element;

        Caller(StackTraceElement element) {
            this.element = element;
        }
    }
}
