/*
 * Exposes a label and a description as CharSequence values, either of which may be null.
 */
package app.core;

/** Something shown with a label and a description, either of which may be missing. */
public interface LabeledItem {
    CharSequence getLabel();

    CharSequence getDescription();
}
