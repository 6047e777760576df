package app.core;

/** Marks ErrorReporter and its subclasses as app components; nothing calls a member of it. */
public interface CoreComponent {
}
