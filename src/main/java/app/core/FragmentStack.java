/*
 * Wraps a FragmentManager: it counts back-stack entries, fans back-stack change events out to a
 * listener list, and runs operations behind the same state-saved check that FragmentManager
 * applies.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The activity's fragment back stack.
 */
public final class FragmentStack {
    public final FragmentManager manager;
    /** Told of every change of the back stack. */
    public final ArrayList<FragmentManager.OnBackStackChangedListener> listeners = new ArrayList<>();

    public FragmentStack(FragmentManager manager) {
        this.manager = manager;
        manager.addOnBackStackChangedListener(() -> {
            // Iterates over a copy so a listener may add or remove listeners during dispatch; a
            // listener added mid-dispatch is told only from the next change on.
            for (FragmentManager.OnBackStackChangedListener listener : new ArrayList<>(listeners)) {
                listener.onBackStackChanged();
            }
        });
    }

    public int size() {
        return manager.getBackStackEntryCount();
    }

    public int getEntryCount() {
        return size();
    }

    /**
     * Runs a back-stack operation; without allowStateLoss it is refused once the state is saved,
     * as FragmentManager refuses it.
     */
    public void enqueue(Runnable op, boolean allowStateLoss) {
        // The op runs at once on the calling thread, and with allowStateLoss true it runs even
        // after the state is saved.
        if (!allowStateLoss && manager.isStateSaved()) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        op.run();
    }
}
