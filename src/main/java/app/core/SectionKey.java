package app.core;

/** The tag of a sheet section. */
public interface SectionKey {
}
