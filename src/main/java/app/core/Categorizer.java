package app.core;

/** A type the DI definitions are also bound to (ActionRouter). */
public interface Categorizer {
    /** IconShapePreferences keeps its shape in a state flow and takes no listeners. */
    default void addUpdateIconShapeListener(DispatcherSet listener) {
    }
}
