/*
 * Tests `FragmentStateSync` in three roles, each chosen by its constructor. With an activity, a
 * `FragmentStack` and a tracker, it observes the activity's lifecycle and keeps
 * `StateSource.FRAGMENT` active while the back stack has entries. With a single consumer, it
 * forwards errors as `OperationType.INSTANCE`. With a lifecycle, a delayed start removes it from
 * that lifecycle and posts work on the main looper.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dralalio.launcher.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class FragmentStateSyncTest {
    /**
     * Counts `refresh` calls, so the test can see the sync request one when it is built.
     */
    private static final class Tracker extends StateSourceTracker {
        int refreshes;

        @Override
        public void refresh() {
            refreshes++;
        }
    }

    @Test
    public void fragmentSourceFollowsTheBackStackAndIsDroppedOnLeave() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentStack stack = new FragmentStack(activity.getSupportFragmentManager());
        Tracker tracker = new Tracker();

        FragmentStateSync sync = new FragmentStateSync(activity, stack, tracker);
        assertTrue(activity.lifecycle.observers.contains(sync));
        assertFalse(tracker.activeSources.contains(StateSource.FRAGMENT));
        // The constructor refreshes once with an empty back stack, so `FRAGMENT` starts absent.
        assertEquals(1, tracker.refreshes);

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(tracker.activeSources.contains(StateSource.FRAGMENT));

        sync.onLeave();
        assertFalse(tracker.activeSources.contains(StateSource.FRAGMENT));
    }

    @Test
    public void onlyTheErrorRoleForwardsErrors() {
        List<Object> events = new ArrayList<>();
        new FragmentStateSync(events::add).onError();
        assertEquals(List.of(OperationType.INSTANCE), events);

        ObservableLifecycle lifecycle = new ObservableLifecycle();
        // The lifecycle role does not forward `onError`, so the list still holds only the earlier
        // event.
        new FragmentStateSync(null, lifecycle).onError();
        assertEquals(1, events.size());
    }

    @Test
    public void delayedStartPostsOnceAndLeavesTheLifecycle() {
        ObservableLifecycle lifecycle = new ObservableLifecycle();
        FragmentStateSync sync = new FragmentStateSync(null, lifecycle);
        lifecycle.addObserver(sync);

        sync.onDelayedStart();

        assertFalse(lifecycle.observers.contains(sync));
        // The EmojiCompat load waits 500 ms on the main looper.
        assertFalse(Duration.ZERO.equals(Shadows.shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()));
        // Runs the posted task, so it does not stay queued when the test ends.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
