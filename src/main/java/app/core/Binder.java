/*
 * Callback that connects an expandable holder to its expand button.
 */
package app.core;

import android.view.View;

/** Wires a holder's expand button when the holder is built. */
public interface Binder {
    void bindExpandButton(ExpandableHolder holder, View button);
}
