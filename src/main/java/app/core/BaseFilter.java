/*
 * Base for query sources: subclasses decide when a query is empty and build its result flow from
 * two strings.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;

/** One of the launcher's core query sources: says when a query counts as empty and supplies its results. */
public abstract class BaseFilter {
    public abstract boolean isEmptyQuery(String query);

    public abstract Flow createFlow(String query, String other);
}
