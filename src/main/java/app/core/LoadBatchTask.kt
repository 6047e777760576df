/*
 * A coroutine body run through invoke. It deletes the batch's removed items, then saves its
 * updated ones, and returns the task's result, or null when there is no task.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The load step of an item batch, on the IO dispatcher: runs the task and writes the batch's removals and updates. */
class LoadBatchTask(
    @JvmField val repository: mbsUtils,
    @JvmField val task: Task?,
    @JvmField val collector: BatchCollector,
    @JvmField val holder: DispatchHolder,
    @JvmField val batch: LaunchBatch,
    completion: Continuation<*>?
) : kotlin.jvm.functions.Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        // Deletes always run before saves for the same batch, and both finish before the task's
        // result is read.
        holder.deleteRemoved(batch)
        holder.saveUpdated(batch)
        return task?.getResult()
    }
}
