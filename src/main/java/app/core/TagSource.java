package app.core;

/** The source of the tags a preview lists. */
public interface TagSource {
}
