package app.core;

/** Something that belongs to a dependency scope. */
public interface ScopeOwner {
}
