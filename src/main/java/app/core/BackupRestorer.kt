/*
 * Backs up and restores the app's data through BackupManager, showing progress and result dialogs
 * through the UiRunner. A backup first asks for storage write permission when FeatureFlags says it
 * is missing. It then writes the file into Downloads on a background context, keeps the progress
 * dialog up for at least 1.5 seconds and offers to share the file. A restore checks the picked
 * file's display name, may ask for confirmation, reads the file in the background and ends the
 * process when it succeeds.
 */
package app.core

import android.Manifest
import android.content.Context
import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.backup.BackupException
import dralalio.launcher.util.FileSaver.FileSaveException
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BackupRestorer(
    @JvmField val dispatchers: AppDispatchers,
    @JvmField val uiRunner: UiRunner,
    private val storageProvider: StorageProvider,
    private val context: Context,
    private val permissionRequester: ThemeSource,
    private val errorHandler: ErrorSink,
    @JvmField val preferences: PreferenceStore,
    private val analytics: Analytics,
    private val config: PreferenceStore2,
    private val dialogs: UsageEventFilter,
) : BackupController {

    companion object {

        /**
         * Lives in the companion and takes the restorer as an argument, reading its private fields
         * directly rather than through an instance method.
         */
        suspend fun prepareBackupFile(restorer: BackupRestorer) {
            val errorHandler = restorer.errorHandler
            val uiRunner = restorer.uiRunner

            if (!FeatureFlags.permissionGranted) {
                val granted = (restorer.dialogs as PermissionRequest)
                    .requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // A denied permission ends the backup silently, before any dialog is shown.
                if (!granted) return
            }

            uiRunner.fetchValue {
                showDialog(DialogModel(
                    message = R.string.backup_preparing,
                    decision = BreakerDecision.POSITIVE
                ))
            }

            val startedAt = System.currentTimeMillis()

            try {
                val context = restorer.context
                val fileName = restorer.storageProvider.backupFileName()
                val backupFile = withContext(Contexts.BACKGROUND) {
                    saveFile(context, fileName, StorageDir.DOWNLOADS, null) {
                        BackupManager.createBackupFile(restorer.storageProvider, restorer.context)
                    }
                }

                // A save that produced no file is raised as FileSaveException, so it reaches the
                // same report path as a failed write.
                if (!backupFile.exists()) {
                    throw FileSaveException("Backup file not found.")
                }

                // Let at least 1.5 seconds pass since the start before going on
                val elapsed = System.currentTimeMillis() - startedAt
                // For example, a save taking 400 ms waits another 1100 ms, while one taking 2000
                // ms gives a negative wait and no delay.
                val waitTime = 1500L - elapsed
                if (waitTime > 0) delay(waitTime)

                // The finished dialog's callback is where the backup file gets shared.
                uiRunner.post {
                    showDialog(DialogModel(
                        message = R.string.backup_finished,
                        decision = BreakerDecision.NEGATIVE,
                        callback = { shareBackupFile(backupFile, restorer) }
                    ))
                }
            }
            catch(e: FileSaveException) {
                // Only these two exception types are caught here; any other exception from saving
                // propagates to the caller.
                errorHandler.report(null, e)
            }
            catch(e: BackupException) {
                errorHandler.report(null, e)
            }
        }

    }

    suspend fun restoreFromUri(uri: Uri, withPrompt: Boolean) {
        // The first element of the returned pair is used as the file's display name.
        val message = BackupManager.getUriDisplayName(context, uri)?.first

        if (message == null) {
            uiRunner.runOnUi { showMessage(R.string.backup_invalid_file) }
            return
        }
        // A name without the .nlb extension is shown as a long toast and the restore stops.
        if (!message.endsWith(".nlb")) {
            uiRunner.runOnUi { showMessage(message, ToastLength.LONG) }
            return
        }
        if (withPrompt) {
            // Any answer other than POSITIVE, including the negative choice, returns without
            // restoring.
            uiRunner.awaitDialog {
                showDialog(DialogModel(
                    resText = message,
                    decision = BreakerDecision.BOTH
                ))
            }.takeIf { it.decision != BreakerDecision.POSITIVE }?.let { return }
        }

        uiRunner.fetchValue(fun MessageController.() = showDialog(DialogModel(
            message = R.string.backup_restoring,
            decision = BreakerDecision.POSITIVE
        )))

        try {
            withContext(Contexts.BACKGROUND) {
                BackupManager.readBackupFile(this@BackupRestorer.storageProvider, uri)
            }
            uiRunner.runOnUi { showMessage(R.string.backup_restored) }
            // Ends the process with status 0 right after posting the toast, so this call never
            // returns to its caller on success.
            exitProcess(0)
        }
        catch(e: BackupException) {
            val errorText = context.getString(R.string.backup_restore_failed)
            // The exception's step chooses how the failure is shown: a toast, a plain dialog, a
            // dialog offering to send the log file, or only a report.
            when(e.step) {
                ErrorDisplay.TOAST ->
                    uiRunner.runOnUi { showMessage(errorText, ToastLength.LONG) }
                ErrorDisplay.DIALOG ->
                    uiRunner.runOnUi { showDialog(DialogModel(resText = errorText)) }
                ErrorDisplay.REPORT_DIALOG ->
                    uiRunner.runOnUi {
                        showDialog(DialogModel(
                            resText = errorText,
                            decision = BreakerDecision.BOTH,
                            callback = fun MessageController.() { askToSendLogFile(this@BackupRestorer.dispatchers, this@BackupRestorer.uiRunner, this@BackupRestorer.context,
                                errorText, title = R.string.backup_restore_failed) }
                        ))
                    }
                // Reports the error without showing anything on screen.
                ErrorDisplay.LOG ->
                    errorHandler.report(errorText, e)
            }
        }
    }

}
