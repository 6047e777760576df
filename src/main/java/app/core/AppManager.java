package app.core;

/** A type the DI definitions are also bound to (ActionRouter). */
public interface AppManager {
}
