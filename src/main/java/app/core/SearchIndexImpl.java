package app.core;

/** Registered by the core module (ActivityActionHandler); no caller uses a member. Also resolved as NoteStore. */
public final class SearchIndexImpl implements SearchIndex, NoteStore {
}
