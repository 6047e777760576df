package app.core;

/** Dependency handed on by the DI graph; AppComponents holds it. */
public interface ExtraComponents {
}
