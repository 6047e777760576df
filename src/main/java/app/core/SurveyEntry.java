/*
 * Immutable pair of a source code and a stored value, both fixed at construction.
 */
package app.core;

/** A stored survey value; source 0 means nothing is stored. */
public final class SurveyEntry {
    public final int source;
    public final String value;

    public SurveyEntry(int source, String value) {
        this.source = source;
        this.value = value;
    }
}
