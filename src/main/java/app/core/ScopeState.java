package app.core;

/** The scope state kept across a suspension. */
public interface ScopeState {
}
