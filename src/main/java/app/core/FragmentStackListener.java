/*
 * Recomputes FRAGMENT membership from the back-stack count on every change and then refreshes the
 * tracker, so the set matches the stack whatever order the changes come in.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

/** Keeps StateSource.FRAGMENT in the sync's tracker in step with a non-empty back stack. */
public final class FragmentStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentStateSync sync;
    public final FragmentStack stack;

    public FragmentStackListener(FragmentStateSync sync, FragmentStack stack) {
        this.sync = sync;
        this.stack = stack;
    }

    @Override
    public void onBackStackChanged() {
        // The cast assumes the sync's target is a StateSourceTracker; any other target throws
        // ClassCastException.
        StateSourceTracker tracker = (StateSourceTracker) sync.target;
        if (stack.getEntryCount() > 0) {
            tracker.activeSources.add(StateSource.FRAGMENT);
        } else {
            tracker.activeSources.remove(StateSource.FRAGMENT);
        }
        tracker.refresh();
    }
}
