/*
 * Declares one query, list, whose rows are of an unspecified element type.
 */
package app.core;

import java.util.List;

/** A data access object of the launcher database (savesystem.Database). */
public interface AchievementDao {
    List<?> list();
}
