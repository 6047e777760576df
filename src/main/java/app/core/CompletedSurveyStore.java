/*
 * Read-only lookups of stored survey data by key, either as a list or as a single entry. The
 * registry field is implicitly static and final, so all implementations share one.
 */
package app.core;

import java.util.List;

/** Stored survey values by key; a missing key gives null. */
public interface CompletedSurveyStore {
    /** The values derived from the store, dropped when it changes. */
    ClearableRegistry registry = new ClearableRegistry();

    List getList(String key);

    SurveyEntry getEntry(String key);
}
