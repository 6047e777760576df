/*
 * A LinearLayoutManager with a public touchLocked flag, false by default, that canScrollVertically
 * consults.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The home list's layout manager; the list does not scroll by touch while the section scrollbar is dragged. */
public final class HomeListLayoutManager extends LinearLayoutManager {
    public boolean touchLocked;

    public HomeListLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // True locks out vertical scrolling whatever the orientation; false leaves the parent's
        // answer, true only for a vertical list.
        return !touchLocked && super.canScrollVertically();
    }
}
