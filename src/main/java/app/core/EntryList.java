/*
 * Holds the parsed entries array itself, not a copy, in a final field.
 */
package app.core;

/** The entries parsed from one metadata sample. */
public final class EntryList {
    public final DataEntry[] entries;

    public EntryList(DataEntry[] entries) {
        this.entries = entries;
    }
}
