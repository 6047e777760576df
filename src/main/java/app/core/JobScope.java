package app.core;

/** Module under the name ActivityActionHandler registers into. */
public final class JobScope extends Module {
}
