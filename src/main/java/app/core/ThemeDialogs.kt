/*
 * Turns callback-based AlertDialogs into suspend calls and wires up the community themes import.
 * Each dialog function suspends until a button or a dismissal resumes it once. Both dialog
 * functions cast their Dispatcher receiver to DialogController for its context, so they need that
 * receiver type. communityThemes registers a document picker. A picked file is first tried as a
 * full import. Only if that gives no theme is the file read again for diagnosis, and the failure
 * message then chooses between the update dialog and a plain error dialog.
 */
package app.core

import android.app.AlertDialog
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.sharing.ThemeSharing
import dralalio.launcher.theming.sharing.ThemeSharingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/** The picker's answer: the button pressed and the names chosen. */
class PickerChoice(val decision: BreakerDecision, val selection: List<String>)

/** Asks whether to delete the theme (only offered when it may be); any other way out is a no. */
suspend fun Dispatcher.showDeleteDialog(request: DeleteThemeRequest): BreakerDecision = suspendCancellableCoroutine { cont ->
    val context = (this as DialogController).context
    /**
     * Pressing a button also dismisses the dialog, so the dismiss listener fires after the button
     * has answered; the isActive check drops that second call, and any call after cancellation, so
     * the coroutine resumes once with the button's decision.
     */
    val answer = { decision: BreakerDecision -> if (cont.isActive) cont.resume(decision) }
    val builder = AlertDialog.Builder(context)
        .setTitle(R.string.delete_theme_dialog_title)
        .setMessage(context.getString(R.string.delete_theme_dialog_message) + "\n\n" + request.summary)
        .setNegativeButton(R.string.button_cancel) { _, _ -> answer(BreakerDecision.NEGATIVE) }
        .setOnDismissListener { answer(BreakerDecision.NEGATIVE) }
    /**
     * Without a positive button the only ways out are Cancel and dismissal, and both answer
     * NEGATIVE.
     */
    if (request.deletable) {
        builder.setPositiveButton(R.string.button_delete) { _, _ -> answer(BreakerDecision.POSITIVE) }
    }
    builder.show()
}

/** Shows the themes to pick one from; OK answers with the checked entry, and with none checked it picks nothing. */
suspend fun Dispatcher.showPicker(content: () -> ThemePickerContent): PickerChoice = suspendCancellableCoroutine { cont ->
    val picker = content()
    // Starts at the picker's current index, or -1 when the current theme is not listed, and
    // changes only on a tap; OK reads whatever it holds at that moment.
    var checked = picker.checked
    val answer = { choice: PickerChoice -> if (cont.isActive) cont.resume(choice) }
    // For names [A, B, _new], tapping the third row and pressing OK gives POSITIVE with ["_new"];
    // with no current theme and no tap, checked stays -1 and OK gives NEGATIVE.
    AlertDialog.Builder((this as DialogController).context)
        .setTitle(R.string.theme_picker_title)
        .setSingleChoiceItems(picker.labels.toTypedArray(), checked) { _, which -> checked = which }
        .setPositiveButton(android.R.string.ok) { _, _ ->
            answer(if (checked < 0) PickerChoice(BreakerDecision.NEGATIVE, emptyList()) else PickerChoice(BreakerDecision.POSITIVE, listOf(picker.names[checked])))
        }
        .setNegativeButton(R.string.button_cancel) { _, _ -> answer(PickerChoice(BreakerDecision.NEGATIVE, emptyList())) }
        .setOnDismissListener { answer(PickerChoice(BreakerDecision.NEGATIVE, emptyList())) }
        .show()
}

/**
 * The community themes sheet's rows (DispatchingAction 14): importing stores a picked theme file among the themes
 * (BackgroundTaskContinuation 10) and opens them, where imported themes appear; any other file is read through the
 * shared-theme checks (BackgroundTaskContinuation 4), which tell why it could not be imported. Sharing has no body in
 * the code (ThemeSharingRepository), so that row does nothing.
 */
fun communityThemes(activity: ComponentActivity) = CommunityThemesHandler({ Unit }) {
    // The OpenDocument result arrives here; a null uri means the user picked nothing, so nothing
    // happens.
    activity.activityResultRegistry.register("import_theme", ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) activity.lifecycleScope.launch {
            val imported = withContext(Dispatchers.IO) {
                // Any exception from the import is turned into null, so the file goes on to the
                // diagnostic read instead of ending the coroutine.
                runCatching { BackgroundTaskContinuation(ThemeImporter(activity), uri, null, 10).invoke(null, null) }.getOrNull()
            }
            if (imported is ThemeItem) return@launch activity.startActivity(Intent(activity, ThemesActivity::class.java))
            val read = withContext(Dispatchers.IO) {
                try {
                    // The read meets its limit only after the header's checks, so a file known to be larger is told first
                    // (an unknown size reads as Long.MAX_VALUE).
                    val size = AvatarLoader.queryFileInfo(activity, uri)?.size ?: 0
                    // Missing file info gives a size of 0 and passes this check, so the read
                    // itself decides.
                    if (size > PeekableInputStream.LIMIT && size != Long.MAX_VALUE) throw ThemeSharingException.FileTooLarge()
                    BackgroundTaskContinuation(ThemeSharing(activity), uri, null, 4).invoke(null, null)
                } catch (e: Exception) {
                    // Every exception, FileTooLarge included, is wrapped as a failed Result, so
                    // the code after the IO block handles thrown and returned failures the same
                    // way.
                    Result(Result.Failure(e))
                }
            }
            // A read that did not fail leaves nothing to report, so no dialog is shown.
            val failure = (read as Result).value as? Result.Failure ?: return@launch
            // A file of a later version asks for an update (the import-failed dialog of DispatchingAction 12).
            if (failure.exception.message == "Unsupported theme file version") {
                DialogController(activity).show(null, DispatchingAction(12, ThemeImporter(activity)))
            } else AlertDialog.Builder(activity).setTitle(R.string.theme_import_failed_title).setMessage(failure.exception.message)
                .setPositiveButton(R.string.button_close, null).show()
        }
    }.launch(arrayOf("*/*"))
}
