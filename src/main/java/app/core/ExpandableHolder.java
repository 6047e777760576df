package app.core;

import android.view.View;

/** A list holder whose card can be swiped away and expanded. */
public interface ExpandableHolder {
    View getContainer();

    View getSwipeContainer();

    boolean isExpandable();

    boolean isSwipeEnabled();
}
