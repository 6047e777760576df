/*
 * Carries one TextView reference, fixed at construction, for code that changes a property of it.
 */
package app.core;

import android.widget.TextView;

/** The text view whose property a holder changes. */
public final class PropertyHolder {
    public final TextView view;

    public PropertyHolder(TextView view) {
        this.view = view;
    }
}
