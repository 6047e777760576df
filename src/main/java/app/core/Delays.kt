package app.core

/**
 * The atomic updates a future's nodes need (UnsafeNodeUpdater does them through raw field
 * offsets), and the static helpers callers reach under this name.
 */
abstract class Delays {
    abstract fun compareAndSetState(node: SyncNode?, expect: ReadState?, update: ReadState?): Boolean

    abstract fun compareAndSetValue(node: SyncNode?, expect: Any?, update: Any?): Boolean

    abstract fun setNextWaiter(node: WaitNode?, waiter: WaitNode?)

    abstract fun readState(node: SyncNode?): ReadState?

    abstract fun getFirstWaiter(node: SyncNode?): WaitNode?

    abstract fun compareAndSetFirstWaiter(node: SyncNode?, expect: WaitNode?, update: WaitNode?): Boolean

    abstract fun setThread(node: WaitNode?, thread: Thread?)

    companion object {
        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean = a == b

        /** kotlinx.coroutines' delay. */
        @JvmStatic
        suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

        @JvmStatic
        fun setPaddingTop(view: android.view.View, top: Int) = view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
