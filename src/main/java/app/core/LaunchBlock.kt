/*
 * A two-argument function that starts a suspend block running BackupRestorer.prepareBackupFile
 * with the held restorer. The block starts in the caller's thread without dispatch, and invoke
 * returns its result, or the suspension marker if it suspends. scope and mode are not read, and
 * the constructor's completion is not kept.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Makes a backup file of the settings and offers it for sharing (mode 0). */
class LaunchBlock(
    @JvmField val restorer: BackupRestorer,
    completion: Continuation<*>?,
    @JvmField val mode: Int
) : kotlin.jvm.functions.Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { BackupRestorer.prepareBackupFile(restorer) }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
