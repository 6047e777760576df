/*
 * Looks up the apps stored under a category id for a package.
 */
package app.core;

import java.util.List;

/** The apps stored under a category. */
public interface CategoryRepository {
    List findByCategory(int category, String packageName);
}
