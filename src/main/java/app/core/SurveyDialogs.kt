/*
 * Shows one survey page as an AlertDialog and suspends the caller until a button is pressed. A
 * bind block first fills a SurveyDialog from the page and any earlier answers. ask then builds the
 * dialog from those fields, passes the field text to onText, and resumes with the pressed button.
 * Dismissing the dialog without a button cancels the coroutine.
 */
package app.core

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import dralalio.launcher.R
import dralalio.launcher.usage.survey.SurveyResponseType
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** One survey question on screen: the loader's bind block fills it before it is shown. */
class SurveyDialog(@JvmField val context: Context) {
    var title: CharSequence = ""
    var message: CharSequence? = null
    var hint: CharSequence? = null
    /** A multi-choice page has a text field only for its OTHER option. */
    var hasField = true
    var choices: List<SurveyOption> = emptyList()
    var checked = BooleanArray(0)
    var initialText: String? = null
    var onText: (String) -> Unit = {}

    fun bindMultiChoice(question: MultiChoiceQuestion, position: Int, total: Int, preselected: List<SurveyResponse>, onOtherText: (String) -> Unit) {
        // The numbering goes into the title, so position 2 of 3 on a page titled Mood gives "Mood
        // (2/3)".
        title = "${question.title} ($position/$total)"
        // Throws NullPointerException if the page has no option list.
        choices = question.options!!
        hasField = choices.any { it.type == SurveyResponseType.OTHER }
        hint = question.hint
        // An option starts checked when any earlier response has its type, so choices [A, OTHER]
        // with responses [OTHER] give [false, true].
        checked = BooleanArray(choices.size) { i -> preselected.any { it.type == choices[i].type } }
        initialText = preselected.firstOrNull { it.type == SurveyResponseType.OTHER }?.text
        onText = onOtherText
    }

    fun bindText(question: TextQuestion, initialText: String?, position: Int, total: Int, onText: (String) -> Unit) {
        title = "${question.title} ($position/$total)"
        message = question.description
        hint = question.hint
        this.initialText = initialText
        this.onText = onText
    }
}

/** The button a multi-choice question was closed with and the options checked. */
class MultiChoiceResult(@JvmField val button: DialogButton, @JvmField val selected: List<SurveyOption>)

/** Shows the options with a field for the OTHER text; Back is the neutral button; closing the dialog cancels the survey. */
suspend fun Dispatcher.showMultiChoiceDialog(bind: (SurveyDialog) -> Unit): MultiChoiceResult {
    /**
     * The receiver must be a DialogController, or the cast throws ClassCastException.
     */
    val dialog = SurveyDialog((this as DialogController).context).also(bind)
    /**
     * checked is the same array the list's click listener writes into, so the result reflects the
     * user's last ticks.
     */
    return dialog.ask({ button -> MultiChoiceResult(button, dialog.choices.filterIndexed { i, _ -> dialog.checked[i] }) }) {
        setMultiChoiceItems(dialog.choices.map { it.label }.toTypedArray(), dialog.checked) { _, which, isChecked -> dialog.checked[which] = isChecked }
    }
}

/** Shows a text field for the answer; the buttons as in showMultiChoiceDialog. */
suspend fun Dispatcher.showTextDialog(bind: (SurveyDialog) -> Unit): DialogButton =
    SurveyDialog((this as DialogController).context).also(bind).ask({ it }) { }

/**
 * Resumes at most once. The isActive guard drops a second click. The dismiss listener also fires
 * after a button has closed the dialog, but its cancel then reaches an already-resumed
 * continuation and does nothing.
 */
private suspend fun <T> SurveyDialog.ask(result: (DialogButton) -> T, items: AlertDialog.Builder.() -> Unit): T = suspendCancellableCoroutine { cont ->
    val field = EditText(context).apply {
        setText(initialText)
        setHint(this@ask.hint)
    }
    val answer = { button: DialogButton ->
        if (cont.isActive) {
            // onText runs before resuming, so the typed text is stored before the caller goes on;
            // with the field hidden it receives initialText, or an empty string when that is null.
            onText(field.text.toString())
            cont.resume(result(button))
        }
    }
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .apply(items)
        .apply { if (hasField) setView(field) }
        .setPositiveButton(android.R.string.ok) { _, _ -> answer(DialogButton.POSITIVE) }
        .setNeutralButton(R.string.button_back) { _, _ -> answer(DialogButton.NEUTRAL) }
        .setOnDismissListener { cont.cancel() }
        .show()
}

/** Reports a failure that the caller goes on from. */
fun logError(error: Throwable) = ErrorReporter.report(error)
