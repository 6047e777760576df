/*
 * Holds a mutable deque of launch records and the fragment store it was built with; nothing here
 * adds to the deque or reads it.
 */
package app.core;

import java.util.ArrayDeque;

/** The fragments that started activities for a result, newest last, and the store to find them in. */
public final class FragmentCoordinator {
    public final ArrayDeque<LaunchedFragmentRecord> launchedFragments = new ArrayDeque<>();
    public final FragmentStore fragmentStore;

    public FragmentCoordinator(FragmentStore fragmentStore) {
        this.fragmentStore = fragmentStore;
    }
}
