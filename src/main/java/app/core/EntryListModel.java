package app.core;

/** The entries a list screen shows; PackageEntryList is the one filled from a backup. */
public interface EntryListModel {
}
