package app.core;

/** The weather forecast service. Registered with the DI graph (FormatStep 28); no code calls a member of it. */
public final class ForecastService {
}
