/*
 * Bundles a shortcut search's session, query and holder as final fields; it has no logic of its
 * own.
 */
package app.core;

/** A shortcut search: the session that runs it, the query and the package it is for. */
public final class SearchRequest {
    public final DataSession session;
    public final QueryText query;
    public final SearchHolder holder;

    public SearchRequest(DataSession session, QueryText query, SearchHolder holder) {
        this.session = session;
        this.query = query;
        this.holder = holder;
    }
}
