/*
 * Writes backup bytes to an app-specific folder, offers the saved file for sharing, and on a
 * failure shows a dialog that can send the error text through a share chooser. Both UI steps are
 * posted to a UI runner rather than run on the caller's thread.
 */
package app.core

import android.content.Context
import android.content.Intent
import dralalio.launcher.util.FileSaver.FileSaveException
import java.io.File
import java.io.IOException

/** Saves what block gives to a file of that name in the shared folder dir; the file is returned. */
fun saveFile(context: Context, name: String, dir: StorageDir, mimeType: String?, block: () -> ByteArray): File {
    // getExternalFilesDir gives null when external storage is unavailable, so the same subfolder
    // under internal storage is used instead.
    val folder = context.getExternalFilesDir(dir.directory) ?: File(context.filesDir, dir.directory)
    try {
        folder.mkdirs()
        // block runs inside the try, so an IOException it throws is wrapped too; an existing file
        // of that name is overwritten.
        return File(folder, name).apply { writeBytes(block()) }
    } catch (e: IOException) {
        throw FileSaveException("Backup file not saved.", e)
    }
}

/** Offers the saved backup file for sharing or upload (ActionDispatcher2 case 24). */
fun shareBackupFile(file: File, restorer: BackupRestorer) {
    restorer.uiRunner.post { DialogController(context).dispatch(ActionDispatcher2(24, file)) }
}

/** Tells that a step failed and offers to send its log (the error text) by e-mail. */
fun askToSendLogFile(dispatchers: AppDispatchers, uiRunner: UiRunner, context: Context, errorText: String, title: Int) {
    uiRunner.post {
        showDialog(DialogModel(message = title, resText = errorText, decision = BreakerDecision.BOTH, callback = {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, errorText)
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }))
    }
}
