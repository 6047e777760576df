package app.core;

/** Module under the name FormatStep and ActionDispatcher register into. */
public final class Host extends Module {
}
