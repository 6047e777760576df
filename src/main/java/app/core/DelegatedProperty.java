package app.core;

/** A delegated property's reflection object, as a class keeps them in its static array. */
public interface DelegatedProperty {
}
