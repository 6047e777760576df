/*
 * Bundles the repository, the category and the app entry of one lookup, all fixed at construction.
 */
package app.core;

/** The apps of an item's category, asked for one package (an AppEntry's). */
public final class QueryRequest {
    public final CategoryRepository repository;
    public final AppCategory item;
    public final AppEntry loadJob;

    public QueryRequest(CategoryRepository repository, AppCategory item, AppEntry loadJob) {
        this.repository = repository;
        this.item = item;
        this.loadJob = loadJob;
    }
}
