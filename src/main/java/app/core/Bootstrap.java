package app.core;

/** Built by the DI graph once the start-up lookups have run. */
public final class Bootstrap {
}
