/*
 * Subclasses supply query, which takes a cache flag and a continuation and returns an Object.
 */
package app.core;

/** The analytics service behind Analytics with its query; no first-commit class builds one. */
public abstract class AnalyticsImpl implements Analytics {
    public abstract Object query(boolean fromCache, Continuation2 cont);
}
