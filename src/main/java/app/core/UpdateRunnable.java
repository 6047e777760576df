/*
 * Work posted for a SectionScrollController, chosen by mode. Mode 1 scrolls to the selected
 * section only while gestureState is 2. Every other mode stops selecting on the section selector
 * and, when the list uses a HomeListLayoutManager, clears its touch lock.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.HomeListLayoutManager;

/** Mode 1: the follow-up scroll to the section the finger moved to. Mode 0: after a drag, the list takes its touches back. */
public final class UpdateRunnable implements Runnable {
    public final SectionScrollController controller;
    public final int mode;

    public UpdateRunnable(SectionScrollController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            if (controller.gestureState == 2) {
                // Setting gestureState to 3 before scrolling means a second post of this runnable
                // finds 3 and does nothing.
                controller.gestureState = 3;
                controller.scrollToSelected();
            }
            return;
        }
        controller.sectionSelector.setSelecting(controller, false);
        RecyclerView.LayoutManager layoutManager = controller.recyclerHost.recyclerView.getLayoutManager();
        // Any other layout manager has no touch lock, so only the selection is ended.
        if (layoutManager instanceof HomeListLayoutManager) {
            ((HomeListLayoutManager) layoutManager).touchLocked = false;
        }
    }
}
