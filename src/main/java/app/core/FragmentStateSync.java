/*
 * A lifecycle listener whose behaviour depends on which constructor built it. State 0 holds an
 * ObservableLifecycle, state 1 a StateSourceTracker and state 2 an EventHandler, kept in target
 * and cast back in the callbacks. In state 0, onDelayedStart posts a MainThreadTask to the main
 * looper after 500 ms and removes itself from the lifecycle. In state 1 the constructor registers
 * with the activity lifecycle and the fragment stack, and onLeave drops the FRAGMENT source. In
 * state 2, onError forwards OperationType.INSTANCE to the handler.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

import dralalio.launcher.ui.HomeActivity;

import java.util.Set;

public final class FragmentStateSync implements LifecycleListener {
    // Selects which of the three roles this instance plays.
    public final int state;
    /**
     * Its type follows state; the callbacks cast it back, so state and target must match.
     */
    public final Object target;

    public FragmentStateSync(EventHandler exts) {
        this.state = 2;
        this.target = exts;
    }

    public FragmentStateSync(EmojiCompatInitializer emojiCompatInitializer, ObservableLifecycle lifecycle) {
        this.state = 0;
        this.target = lifecycle;
    }

    private final void onDetach() {
    }

    private final void onRestoreState() {
    }

    private final void onSaveState() {
    }

    private final void onConfigChanged() {
    }

    private final void onLowMemory() {
    }

    private final void onPause() {
    }

    private final void onStop() {
    }

    private final void onFinish() {
    }

    private final void onTrimMemory() {
    }

    private final void onDestroy() {
    }

    private final void onAttach() {
    }

    private final void onResume() {
    }

    public FragmentStateSync(HomeActivity activity, FragmentStack fragmentManager, StateSourceTracker delegate) {
        this.state = 1;
        this.target = delegate;
        activity.lifecycle.addObserver(this);
        FragmentStackListener listener = new FragmentStackListener(this, fragmentManager);
        fragmentManager.listeners.add(listener);
        // Seeds the FRAGMENT source from the stack as it is now: a stack with one or more entries
        // adds it, an empty stack removes it.
        boolean isVisible = fragmentManager.getEntryCount() > 0;
        Set states = delegate.activeSources;
        StateSource constant = StateSource.FRAGMENT;
        if (isVisible) {
            states.add(constant);
        } else {
            states.remove(constant);
        }
        // The tracker is refreshed after its set changes so it acts on the new set of sources.
        delegate.refresh();
    }

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onLeave() {
        int i = this.state;
        // Only state 1 reacts; states 0 and 2 do nothing here.
        if (i != 0 && i == 1) {
            StateSourceTracker delegate = (StateSourceTracker) this.target;
            delegate.activeSources.remove(StateSource.FRAGMENT);
            delegate.refresh();
        }
    }

    @Override
    public final void onExit() {
    }

    @Override
    public final void onDelayedStart() {
        if (this.state != 0) {
            return;
        }
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? HandlerFactory.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new MainThreadTask(0), 500L);
        ObservableLifecycle glide = (ObservableLifecycle) this.target;
        glide.removeObserver(this);
    }

    @Override
    public final void onError() {
        switch (this.state) {
            case 0:
                break;
            case 1:
                break;
            default:
                // Reached only in state 2, the only state whose target is an EventHandler.
                EventHandler targetTag = (EventHandler) this.target;
                targetTag.handle(OperationType.INSTANCE);
                break;
        }
    }
}
