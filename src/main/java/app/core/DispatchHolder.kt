/*
 * Holds one untyped target object together with an integer kind, and routes scroll, surface,
 * click, activity-result, crash and state callbacks to whatever that target is. Each method casts
 * target to the one type it expects, so a holder only works with the methods that match the
 * constructor or kind it was built with. A mismatch throws ClassCastException. Launcher items take
 * one path: loadAsync builds a collector and a LaunchBatch, loads on the IO context, then applies
 * on Main, while deleteRemoved and saveUpdated write batch changes through the Room DAOs. The
 * companion's shared instance is the only static state.
 */
package app.core

import android.content.Context
import android.database.SQLException
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.savesystem.Database
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects

/**
 * kind picks the branch in handleClick and, in the one-argument constructor, the kind of target to
 * create; target stays mutable, so any later caller can replace it.
 */
class DispatchHolder(@JvmField val kind: Int, @JvmField var target: Any?) : AboutItemClickCallback, Dispatcher2,
    FlingTarget, ResultCallback, FrameListener, InstanceProvider {

    /**
     * The detach notification and clearAnimation run only when a child exists at i, but
     * removeViewAt is still called for every index.
     */
    fun removeChildAt(i: Int) {
        val recyclerView = target as RecyclerView
        val childAt: View? = recyclerView.getChildAt(i)
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }

    fun updateState(incoming: StateValue) {
        val stateHolder = target as StateHolder
        var value: Any?
        var o: Any?
        // Merges the incoming state and retries until the compare-and-set succeeds.
        do {
            value = stateHolder.getValue()
            val current = value as StateValue?
            o = current
            // Placeholder or IDLE means nothing is held, so incoming always wins. A Pending value
            // gives way only to a higher sequence, a Ready value is kept, and any other type
            // throws. Example: Pending with sequence 3 is replaced by incoming 5, but not by
            // incoming 2, which writes the current value back unchanged.
            if (if (o is Placeholder) false else !EqualityUtil.areEqual(o, LaunchTags.IDLE)) {
                if (o !is Pending) {
                    if (o !is Ready) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (incoming.sequence > current!!.sequence) {
                    o = incoming
                }
            } else {
                o = incoming
            }
            // Both the expected and the new value go to compareAndSet with null mapped to
            // NULL_VALUE, so a null held value compares as that symbol.
            val nullValue = FlowSymbols.NULL_VALUE
            if (value == null) {
                value = nullValue
            }
            if (o == null) {
                o = nullValue
            }
        } while (!stateHolder.compareAndSet(value, o))
    }

    override fun isStatic(): Boolean {
        val list = target as ArrayList<*>
        // Returns true only for a one-element list whose single element is static; an empty list
        // gives false.
        return list.size == 1 && (list[0] as D2PHttpHeaderUtils).isStatic()
    }

    override fun onIndexChanged(i: Int) {}

    fun getState(): StateValue? {
        return (target as StateHolder).getValue() as StateValue?
    }

    /**
     * Keys whose id equals s are copied into a second map first, so the source map is not changed
     * while its entries are being iterated. The removed values come back in insertion order; a
     * null s matches keys whose id is null.
     */
    fun removeMatching(s: String?): List<*> {
        val linkedHashMap = target as LinkedHashMap<Any?, Any?>
        val map = LinkedHashMap<Any?, Any?>()
        for (entry in linkedHashMap.entries) {
            if (EqualityUtil.areEqual((entry.key as Key).id, s)) {
                map[entry.key] = entry.value
            }
        }
        val iterator = map.keys.iterator()
        while (iterator.hasNext()) {
            linkedHashMap.remove(iterator.next() as Key)
        }
        return CollectionJoiner.toList(map.values)
    }

    override fun onScrolled(f: Float): Boolean {
        // A zero velocity leaves any running scroll untouched and reports false. Otherwise the
        // running animation is stopped before the fling, and the fling velocity is truncated, so
        // 2.9 becomes 2.
        if (f == 0.0f) {
            return false
        }
        abortScroll()
        (target as NestedScrollView).fling(f.toInt())
        return true
    }

    override fun createIterator(): ScrollIterator {
        val arrayList = target as ArrayList<*>
        // Only the first element decides which iterator is used, so the list needs at least one
        // element.
        return if ((arrayList[0] as D2PHttpHeaderUtils).isStatic()) {
            ScrollIterator1(1, arrayList)
        } else ScrollIterator2(arrayList)
    }

    fun getUnmodifiableSet(): Set<*> {
        // The lock is held only while the wrapper is made; the returned set is a live read-only
        // view, and later reads through it are not synchronized.
        synchronized(target as HashSet<*>) {
            return Collections.unmodifiableSet(target as HashSet<*>)
        }
    }

    // Runs the load block, then the apply block, and returns the load result.
    suspend fun loadAsync(i: Int, n: Task?): Any? {
        val repository = target as mbsUtils
        val collector = BatchCollector(repository)
        // The same batch object goes to both the load and the apply task. The apply step runs only
        // after the IO load has finished, and i is handed only to the apply task.
        val ld = LaunchBatch(
            collector.addedItems, collector.removedItems, collector.changedItems,
            collector.movedItems, collector.pendingItems
        )
        val result = ContextSwitcher.withContext(
            Contexts.IO,
            LoadBatchTask(repository, n, collector, this, ld, null)
        )
        ContextSwitcher.withContext(Dispatcher.Main, ApplyBatchTask(this, ld, i, null, 3))
        return result
    }

    override fun onOffsetChanged(i: Int, f: Float) {}

    override fun getVerticalScrollFactor(): Float {
        // The compat scroll factor is negated before it is returned.
        return -(target as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun onSizeChanged(en: SizeInfo) {}

    fun postItems(db: UpdateSource?, list: List<*>?) {
        (target as ItemHost).post(ItemsUpdate(db, list))
    }

    fun setEnabledAt(bounds: Int, zoomHint: Boolean) {
        val arrayHolder = target as ArrayHolder
        // Only a true zoomHint enables the index; false does nothing.
        if (zoomHint) {
            arrayHolder.enable(bounds)
            return
        }
    }

    override fun notifySurfaceReady() {
        val surfaceHost = target as SurfaceHost
        val surface = surfaceHost.surface
        // With no surface, nothing happens. Otherwise the runnable receives the elapsed-realtime
        // timestamp taken at post time, and ready is set even when no handler exists.
        if (surface != null) {
            val listener = surfaceHost.surfaceListener
            val handler = listener.handler as Handler?
            if (handler != null) {
                val elapsedRealtime: Long = SystemClock.elapsedRealtime()
                handler.post(SurfaceRunnable(listener, surface, elapsedRealtime))
            }
            surfaceHost.ready = true
        }
    }

    fun getOrCreate(hw: Key): Entry2 {
        val map = target as LinkedHashMap<Any?, Any?>
        var entry: Any? = map[hw]
        // A key mapped to null counts as missing, so a fresh Entry2 replaces it and is appended in
        // insertion order.
        if (entry == null) {
            entry = Entry2(hw)
            map[hw] = entry
        }
        return entry as Entry2
    }

    override fun get(): Any? {
        val context = (target as ContextHolder).context as Context
        // Builds a new component on every call, using the context from the target's ContextHolder.
        return ComponentFactory.build(ValueSource(Sources.DEFAULT), ContextSource(context, 1))
    }

    override fun onFrameDropped() {
        val surfaceHost = target as SurfaceHost
        // The dropped-frame counters change only while a surface is attached.
        if (surfaceHost.surface != null) {
            surfaceHost.updateDroppedCounters(0, 1)
        }
    }

    override fun onValueChanged(i: Int) {}

    override fun getItems(): List<*> {
        return target as ArrayList<*>
    }

    fun applyOffset(j: Transform): Transform {
        // An identity transform is returned as is; any other transform is wrapped with the negated
        // offset, so an offset of 10 gives OffsetTransform(-10, j).
        if (j is IdentityTransform) {
            return j
        }
        return OffsetTransform(-(target as OffsetSource).offset(), j)
    }

    override fun onResultReceived(i: Int, o: Any?) {
        if (i == 6 || i == 7 || i == 8) {
            val e = o as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    override fun requestWakeup() {
        val listener = (target as SurfaceHost).wakeupListener
        if (listener != null) {
            listener.onWakeup()
        }
    }

    override fun onActivityResult(o: Any?) {
        val a = o as ActivityResultData?
        val coordinator = target as FragmentCoordinator
        // pollLast takes the most recently launched record, so results are matched
        // last-in-first-out. With no record, or no fragment found for its who, the result is
        // dropped. A found fragment needs a non-null result because of the !! on a.
        val record = coordinator.launchedFragments.pollLast() as LaunchedFragmentRecord?
        if (record != null) {
            val who = record.who
            val requestCode = record.requestCode
            val fragment = coordinator.fragmentStore.findByWho(who)
            if (fragment != null) {
                fragment.onActivityResult(requestCode, a!!.resultCode, a.data)
                return
            }
        }
    }

    fun handleUncaughtException(qg: SettingsSource, thread: Thread, e: Throwable) {
        val controller = target as CrashController
        // Holding the controller's lock makes concurrent crashes write one at a time. The crashing
        // thread then blocks until the write job finishes, and any exception from the wait is
        // swallowed.
        synchronized(controller) {
            Objects.toString(e)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
            val currentTimeMillis = System.currentTimeMillis()
            val task = (controller.worker.target as BackgroundExecutor)
                .submit(CrashWriteJob(controller, currentTimeMillis, e, thread, qg))
            try {
                TaskAwaiter.await(task)
            } catch (e1: Exception) {
            }
        }
    }

    // Item type 0 is an app, 2 a shortcut and 1 a widget.
    fun deleteRemoved(ld: LaunchBatch) {
        val set = ld.removed
        // An empty set returns without touching the database.
        if (!set.isEmpty()) {
            val repository = target as mbsUtils
            try {
                val list = ArrayList<Int>()
                for (change in set) {
                    // Each item type is filtered separately. For example, app 4 and widget 9 give
                    // the App list [4], an empty Shortcut list and the Widget list [9].
                    val integer: Int? = if (change.type == 0) change.id else null
                    if (integer != null) {
                        list.add(integer)
                    }
                }
                val database: Database = repository.database
                val appDao = database.appDao()
                val builder = StringBuilder()
                builder.append("DELETE FROM App WHERE id IN (")
                // The IN clause is built for exactly list.size ids and bound with the same list,
                // so the placeholders and the bound values stay in step.
                SqlPlaceholders.append(list.size, builder)
                val s = builder.append(")").toString()
                RoomQueries.performBlocking(appDao.db, false, true, DeleteByIdsStatement(0, s, list))
                val list1 = ArrayList<Int>()
                for (change in set) {
                    val integer: Int? = if (change.type == 2) change.id else null
                    if (integer != null) {
                        list1.add(integer)
                    }
                }
                val shortcutDao = database.shortcutDao()
                val builder2 = StringBuilder()
                builder2.append("DELETE FROM Shortcut WHERE id IN (")
                SqlPlaceholders.append(list1.size, builder2)
                val s1 = builder2.append(")").toString()
                RoomQueries.performBlocking(shortcutDao.db, false, true, DeleteByIdsStatement(1, s1, list1))
                val list2 = ArrayList<Int>()
                for (change in set) {
                    val integer: Int? = if (change.type == 1) change.id else null
                    if (integer != null) {
                        list2.add(integer)
                    }
                }
                val widgetDao = database.widgetDao()
                val builder4 = StringBuilder()
                builder4.append("DELETE FROM Widget WHERE id IN (")
                SqlPlaceholders.append(list2.size, builder4)
                val s2 = builder4.append(")").toString()
                RoomQueries.performBlocking(widgetDao.db, false, true, DeleteByIdsStatement(2, s2, list2))
            } catch (e: SQLException) {
                ErrorReporter.report(e)
            }
        }
    }

    fun saveUpdated(ld: LaunchBatch) {
        val database: Database = (target as mbsUtils).database
        val stateDao = database.itemStateDao()
        val itemDao = database.itemDao()
        val positionDao = database.positionDao()
        try {
            // Each updated change runs four statements, one per DAO call. The item statement gets
            // (id, type) and the position statement (type, id), and the two state statements are
            // keyed by the change's stable id, with arguments 1 and 3.
            for (change in ld.updated) {
                val id = change.id
                val type = change.type
                RoomQueries.performBlocking(itemDao.db, false, true, ItemStatement(id, type, 7))
                val id1 = change.id
                RoomQueries.performBlocking((positionDao as PositionDaoImpl).db, false, true, ItemStatement(type, id1, 1))
                val key = change.stableId()
                RoomQueries.performBlocking(stateDao.db, false, true, ItemStatement(key, 1, 3))
                RoomQueries.performBlocking(stateDao.db, false, true, ItemStatement(key, 3, 3))
            }
        } catch (e: SQLException) {
            ErrorReporter.report(e)
        }
    }

    override fun abortScroll() {
        (target as NestedScrollView).mScroller.abortAnimation()
    }

    override fun handleClick(a: ClickEvent): Boolean {
        // Kind 2 merges the repository snapshot with the pinned, recent and filter lists, sorts
        // them with ItemComparator(1) and posts a ShowItemsTask for the clicked view. Every other
        // kind posts PanelTask(14) to a SettingsPanel. The click is never reported as consumed.
        when (this.kind) {
            2 -> {
                val view = a.view
                val panel = target as ItemsPanel
                val list = CollectionJoiner.sortedWith(
                    ItemLists.merge(
                        (panel.source as ItemRepository).snapshot().items,
                        panel.pinned, panel.recent, panel.filter
                    ),
                    ItemComparator(1)
                )
                val dispatcher = panel.dispatcher
                val task = ShowItemsTask(list, panel, view, 0)
                (dispatcher as MainTaskDispatcher).post(task)
            }
            else -> {
                val panel: BasePanel = target as SettingsPanel
                val dispatcher = panel.dispatcher
                val task = PanelTask(14, panel)
                (dispatcher as MainTaskDispatcher).post(task)
            }
        }
        return false
    }

    fun removeEntry(hw: Key): Entry2? {
        return (target as LinkedHashMap<Any?, Any?>).remove(hw) as Entry2?
    }

    /**
     * Kind 26 wraps r in a new ConfigBundle built with 24.
     */
    constructor(s: String, r: ConfigBundle) : this(26, ConfigBundle(24, r)) {}

    constructor(kind: Int) : this(kind, null) {
        // Kind 6 leaves target null, and any kind not listed here, such as 3, gets a HashSet.
        when (kind) {
            6 -> {}
            9 -> {
                val state = LaunchState.DEFAULT
                val pool = WorkerPool(state)
                target = pool
            }
            12 -> {
                target = StateHolders.create(LaunchTags.IDLE)
            }
            22 -> {
                target = ArrayHolder()
            }
            27 -> {
                target = LinkedHashMap<Any?, Any?>()
            }
            28 -> {
                target = AvatarLoader(17)
            }
            else -> {
                target = HashSet<Any?>()
            }
        }
    }

    /**
     * Kind 5 uses the given content type with flags 0 and usage 1. The capture policy is set only
     * on API 29 and later, and the spatialization settings only on API 32 and later.
     */
    constructor(attributes: Default) : this(5, null) {
        val builder: AudioAttributes.Builder = AudioAttributes.Builder()
            .setContentType(attributes.contentType)
            .setFlags(0)
            .setUsage(1)
        val i = Build.VERSION.SDK_INT
        if (i >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder)
        }
        if (i >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder)
            AudioAttributesApi32.setContentSpatialized(builder)
        }
        target = builder.build()
    }

    /**
     * Kind 13 wraps the view in a PropertyHolder.
     */
    constructor(view: TextView) : this(13, PropertyHolder(view)) {}

    companion object {
        /**
         * Volatile makes a holder written by one thread visible to reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: DispatchHolder? = null
    }
}
