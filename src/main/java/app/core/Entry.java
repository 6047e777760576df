/*
 * text returns label as it is, so it gives null until label is set. Both fields are public and
 * mutable.
 */
package app.core;

import kotlin.Lazy;

/** A searchable entry: its label and the indices in it where a match may start. */
public class Entry {
    public String label;
    /** The word starts of the label (List of Integer), worked out when first searched. */
    public Lazy lazy;

    public String text() {
        return label;
    }
}
