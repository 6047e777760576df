/*
 * Data for a switch row: its widget, its sub-items and a change notifier; dispatch edits the item
 * list according to a code.
 */
package app.core;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A switch row: its widget and the items listed under it. */
public class SwitchPreference {
    public CompoundButton widget;
    public List items = new ArrayList();
    public EventSink eventSink;
    public Executor executor;
    /** True while the row is on screen; its observers hear of changes only then. */
    public boolean attached;
    public final ChangeNotifier changeNotifier = new ChangeNotifier();

    /** Code 1 adds the item under the row, code 2 removes it. */
    public void dispatch(Object item, int code) {
        // Adding allows duplicates, removing drops only the first equal item, and any code other
        // than 1 or 2 is ignored.
        if (code == 1) {
            items.add(item);
        } else if (code == 2) {
            items.remove(item);
        }
    }
}
