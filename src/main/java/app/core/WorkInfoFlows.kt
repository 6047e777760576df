/*
 * Polls WorkManager for one work item's info every 100 ms and emits a value only when it differs
 * from the last one emitted.
 */
package app.core

import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/** WorkManager 2.9's getWorkInfoByIdFlow for the 2.7 library here: the work's info each time it changes. */
fun WorkManager.getWorkInfoByIdFlow(id: UUID): Flow<WorkInfo?> = flow {
    while (true) {
        // get() blocks, so the call runs on the IO dispatcher. The loop stops only when collection
        // is cancelled.
        emit(withContext(Dispatchers.IO) { getWorkInfoById(id).get() })
        delay(100)
    }
}.distinctUntilChanged()
