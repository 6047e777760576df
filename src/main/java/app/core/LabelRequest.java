/*
 * Carries a clicked item together with the source and the database its label may be read from. All
 * three are untyped and kept as given.
 */
package app.core;

/** A clicked item whose label is looked up: apps through the source, shortcuts in the database. */
public final class LabelRequest {
    public final Object item;
    public final Object source;
    public final Object database;

    public LabelRequest(Object item, Object source, Object database) {
        this.item = item;
        this.source = source;
        this.database = database;
    }
}
