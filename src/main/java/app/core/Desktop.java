package app.core;

/** Built by the DI graph (ServiceFactory2). */
public final class Desktop {
}
