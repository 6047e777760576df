package app.core;

/** One entry of parsed metadata. */
public interface DataEntry {
}
