/*
 * Two suspend lambdas each gate a wallpaper apply on the controller's suspendCheck and then call
 * applyItem with their item and callback. Tracked passes true to applyItem, and Untracked passes
 * false.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal sealed class WallpaperApplyCoroutine : suspend (CoroutineScope) -> Unit {
    class Tracked(
        private val callback: WallpaperCallback,
        private val item: AdLoadState,
        private val owner: WallpaperController,
    ) : WallpaperApplyCoroutine() {
        override suspend fun invoke(scope: CoroutineScope) {
            // If the check fails, applyItem never runs, so the callback is never handed on.
            if (owner.suspendCheck.check()) {
                owner.applyItem(this@Tracked.item, true, this@Tracked.callback)
            }
        }
    }

    class Untracked(
        private val callback: WallpaperCallback,
        private val item: AdLoadState,
        private val owner: WallpaperController,
    ) : WallpaperApplyCoroutine() {
        override suspend fun invoke(scope: CoroutineScope) {
            // The cast throws ClassCastException unless the item is a LoadedAdState.
            if (owner.suspendCheck.checkState(this@Untracked.item as LoadedAdState, owner.lock, false)) {
                owner.applyItem(this@Untracked.item, false, this@Untracked.callback)
            }
        }
    }
}
