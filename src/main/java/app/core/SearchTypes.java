/*
 * Search types in fixed order: primary first, then secondary.
 */
package app.core;

public abstract class SearchTypes {

    public final static SearchType[] SEARCH_TYPES = {SearchKind.PRIMARY,
            SearchKind.SECONDARY};
}
