package app.core;

/** A splice command parsed from a splice-info section. */
public abstract class SectionCommand implements DataEntry {
}
