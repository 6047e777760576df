/*
 * Wires settings backup and restore for one activity and supplies the UI pieces that work needs.
 * settingsBackup builds a BackupRestorer from the app scope, a storage provider that names
 * timestamped files, a ScreenMessages and a RestorePicker, then hands the restorer to the picker.
 * The picker lets the user open a document and restores from its uri in the restorer's scope.
 * ScreenMessages shows toasts and dialogs on the main thread and resumes a waiting awaitDialog
 * with the button pressed.
 */
package app.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import dralalio.launcher.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** The backup of the launcher's settings that the settings screen makes (ActionContinuation 6) and restores (5). */
fun settingsBackup(activity: ActivityRef): BackupRestorer {
    val picker = RestorePicker(activity)
    val storage = object : StorageProvider {
        override fun getContext() = activity
        // Local time to the second with Locale.ROOT keeps the digits ASCII; a backup made at
        // 14:05:09 gets a name ending _140509.nlb.
        override fun backupFileName() = "launcher_" + SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.ROOT).format(Date()) + ".nlb"
        override fun preferences() = activity.settingsStore
    }
    // The restorer reads nothing of its analytics, theme source and configuration, and asks for no permission
    // from Android 10 on (FeatureFlags.permissionGranted); the graph registers none of them but the theme source.
    // The app's scope: a backup being written goes on when the settings close.
    val scope = (SettingsScreens.graph(AppScope::class.java) as AppScope).scope
    // The dispatchers object is a CoroutineScope delegating to the app scope, so restores launched
    // from the picker run there. The also block gives the picker its restorer before the function
    // returns.
    return BackupRestorer(object : AppDispatchers, CoroutineScope by scope {}, ScreenMessages(activity), storage, activity,
        SettingsScreens.graph(ThemeSource::class.java) as ThemeSource, ErrorReporting.INSTANCE, picker,
        object : Analytics {}, object : PreferenceStore2 {},
        object : PermissionRequest(null), UsageEventFilter {}).also { picker.restorer = it }
}

/** The restore row's listener: the user picks a backup file, which is restored once confirmed. */
class RestorePicker(private val activity: ActivityRef) : PreferenceStore(), ClickListener {
    /**
     * Assigned by settingsBackup right after the restorer is built; reading it before then throws
     * for an uninitialised lateinit.
     */
    lateinit var restorer: BackupRestorer

    override fun onClick(view: View) {
        handleClick(view)
    }

    override fun handleClick(view: View): Boolean {
        var picked: ActivityResultLauncher<Array<String>>? = null
        // A launcher is registered on each click and unregistered in its own result callback;
        // picked is a var so that callback can reach it.
        picked = activity.activityResultRegistry.register("restore_backup", ActivityResultContracts.OpenDocument()) { uri ->
            picked?.unregister()
            // A cancelled pick delivers a null uri and restores nothing; otherwise restoreFromUri
            // runs with true in the restorer's scope.
            if (uri != null) restorer.dispatchers.launch { restorer.restoreFromUri(uri, true) }
        }
        // Documents of any MIME type may be picked; returning true reports the click as handled.
        picked.launch(arrayOf("*/*"))
        return true
    }
}

/** Shows a background job's messages and dialogs on the screen it started from; a new dialog replaces the one shown. */
class ScreenMessages(override val context: Activity) : UiRunner, MessageController {
    private val main = Handler(Looper.getMainLooper())
    /**
     * shown lets a new dialog dismiss the current one.
     */
    private var shown: AlertDialog? = null
    /**
     * Holds the resume of a pending awaitDialog until a button or cancel replies.
     */
    private var answer: ((BreakerDecision) -> Unit)? = null

    /**
     * Runs block on the main dispatcher and hands its result back to the suspended caller. post
     * only queues the block on the main looper, and runOnUi runs it at once when already on the UI
     * thread.
     */
    override suspend fun fetchValue(block: MessageController.() -> Any?) = withContext(Dispatchers.Main) { block() }

    override fun post(block: MessageController.() -> Any?) {
        main.post { block() }
    }

    override fun runOnUi(block: MessageController.() -> Any?) = context.runOnUiThread { block() }

    override suspend fun awaitDialog(block: MessageController.() -> Any?): DialogAnswer = withContext(Dispatchers.Main) {
        // The resume is stored before block runs, so a dialog shown by block can resume this call
        // when answered; the call stays suspended until then.
        suspendCancellableCoroutine { reply ->
            answer = { reply.resume(DialogAnswer(it)) }
            block()
        }
    }

    override fun showMessage(message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    override fun showMessage(message: CharSequence, length: ToastLength) =
        Toast.makeText(context, message, if (length == ToastLength.LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()

    /** OK runs the callback; BOTH and NEGATIVE add Cancel. A text with a message resource has that as its title. */
    override fun showDialog(model: DialogModel): Any? {
        // A backup goes on in the app's scope after its screen closed; its dialogs go with the screen.
        if (context.isFinishing || context.isDestroyed) return null
        // Dismissing does not run the cancel listener, so a pending awaitDialog keeps waiting and
        // is answered by the new dialog.
        shown?.dismiss()
        val builder = AlertDialog.Builder(context)
        // Without resText, message is the body. With resText, a nonzero message resource becomes
        // the title and resText the body.
        if (model.resText == null) builder.setMessage(model.message) else {
            if (model.message != 0) builder.setTitle(model.message)
            builder.setMessage(model.resText)
        }
        // OK runs the callback with this controller, then replies POSITIVE.
        builder.setPositiveButton(R.string.button_okay) { _, _ -> model.callback?.invoke(this); reply(BreakerDecision.POSITIVE) }
        if (model.decision == BreakerDecision.BOTH || model.decision == BreakerDecision.NEGATIVE) {
            builder.setNegativeButton(R.string.button_cancel) { _, _ -> reply(BreakerDecision.NEGATIVE) }
        }
        // Back or a tap outside replies NEGATIVE, the same as Cancel.
        builder.setOnCancelListener { reply(BreakerDecision.NEGATIVE) }
        return builder.show().also { shown = it }
    }

    private fun reply(decision: BreakerDecision) {
        // answer is cleared before the call, so a waiting coroutine is resumed once; a later
        // reply, or one with nothing waiting, does nothing.
        val waiting = answer
        answer = null
        waiting?.invoke(decision)
    }
}
