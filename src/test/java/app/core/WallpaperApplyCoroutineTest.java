/*
 * Runs the Tracked and Untracked variants of WallpaperApplyCoroutine under runBlocking. Both use a
 * WallpaperController built on a SuspendCheck that the test also holds, so setting check.open
 * changes later runs. Tracked applies its item and sets the tracked flag, while Untracked applies
 * a LoadedAdState without tracking. A second Untracked run after clearing applies nothing, and
 * once the check closes, Tracked applies nothing either.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class WallpaperApplyCoroutineTest {
    private final SuspendCheck check = new SuspendCheck();
    private final WallpaperController controller = new WallpaperController(check);
    private final WallpaperCallback callback = new WallpaperCallback(false);

    private void run(WallpaperApplyCoroutine block) throws InterruptedException {
        // invoke receives the scope and continuation that runBlocking supplies; the test thread
        // waits until the block has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> block.invoke(scope, cont));
    }

    @Test
    public void trackedAppliesWhileTheCheckIsOpen() throws InterruptedException {
        AdLoadState item = new AdLoadState();
        run(new WallpaperApplyCoroutine.Tracked(callback, item, controller));
        assertSame(item, controller.getApplied());
        assertTrue(controller.getTracked());
    }

    @Test
    public void untrackedAppliesALoadedItemOnceAndNothingAfterTheCheckCloses() throws InterruptedException {
        LoadedAdState loaded = new LoadedAdState();
        run(new WallpaperApplyCoroutine.Untracked(callback, loaded, controller));
        assertSame(loaded, controller.getApplied());
        assertFalse(controller.getTracked());
        // Clearing the applied item lets the second Untracked run be seen to apply nothing.
        controller.setApplied(null);
        run(new WallpaperApplyCoroutine.Untracked(callback, loaded, controller));
        assertNull(controller.getApplied());
        // Closes the check that the controller shares, so the Tracked run after it must not apply
        // its new item.
        check.open = false;
        run(new WallpaperApplyCoroutine.Tracked(callback, new AdLoadState(), controller));
        assertNull(controller.getApplied());
    }
}
