/*
 * Declares the compare-and-set, read and write steps that a future's synchronisation needs on its
 * state, value and waiter fields, and leaves how they are done to subclasses. The companion holds
 * unrelated static helpers: equality, delay, top padding and an approximate match over code point
 * lists.
 */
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

        /**
         * Where the query's code points match the text's from start on, with at most maxErrors
         * differing ones; null when the text is too short or differs more.
         */
        @JvmStatic
        fun matchItem(query: List<Any?>, text: List<Any?>, start: Int, maxErrors: Int): MatchResult? {
            // An empty query matches nothing, and a window running past the text's end is rejected
            // before any element is read, e.g. a query of size 3 at start 8 on a text of 10 gives
            // null.
            if (query.isEmpty() || start + query.size > text.size) return null
            // Counts mismatches position by position only, with no insertions or deletions tried,
            // e.g. [c,a,t] against [c,u,t] is one error.
            val errors = query.indices.count { query[it] != text[start + it] }
            // The end is inclusive, e.g. start 2 with a query of 3 spans 2 to 4, and the third
            // argument is always 1.
            return if (errors <= maxErrors) MatchResult(start, start + query.size - 1, 1) else null
        }
    }
}
