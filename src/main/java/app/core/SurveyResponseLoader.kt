/*
 * Walks an ordered list of survey questions through dialogs, keeps one answer per question, then
 * saves them as SurveyResponseEntity rows through dispatcherProvider. buildSurveyItems drives the
 * loop, while askMultiChoice and askText each show one dialog and return a Result. A
 * StepBackException failure means the neutral button was pressed, and the loop moves its index
 * back one question. SQLException from reads and writes is logged and swallowed, so the survey
 * goes on.
 */
package app.core

import android.content.Context
import android.database.SQLException
import android.text.SpannableStringBuilder
import dralalio.launcher.usage.survey.SurveyResponseType
import kotlinx.serialization.SerializationException
import kotlin.Result

class SurveyResponseLoader(
    val dispatchers: Dispatcher,
    val dispatcherProvider: SettingDao,
    val responseStore: Backup,
    val appContext: Context,
    val json: Storage,
    val sessionStore: Session
) {

    /**
     * Asks every question in turn and stores the answers. A neutral button press steps back to the
     * previous question; stepping back from the first one cancels the survey and returns false.
     */
    suspend fun buildSurveyItems(allowPartial: Boolean, action: Action): Boolean {
        // Questions are loaded once, so total stays fixed while index moves forward on answers and
        // back on neutral presses.
        val questions = action.load(appContext)
        val items = ArrayList<SurveyAnswer>()
        var index = 0
        val total = questions.size

        while (index < total) {
            val question = questions[index]
            // A failed lookup counts as no stored answer, and the question is still asked.
            val previous = try {
                dispatcherProvider.findResponse(question.type, question.id)
            } catch (e: SQLException) {
                logError(e)
                null
            }
            val previousAnswer = previous?.answer
            // This is non-null only after stepping back, and an answer already given in this run
            // takes precedence over the stored one.
            val current = items.getOrNull(index)

            val result = when (question) {
                is MultiChoiceQuestion -> {
                    val preselected: List<SurveyResponse> = if (current is MultiAnswerItem) {
                        current.answers.map { it.response }
                    } else {
                        var decoded: List<SurveyResponse> = emptyList()
                        // Stored answers seed the dialog only when allowPartial is set; otherwise
                        // a question with no in-run answer starts empty.
                        if (allowPartial && previousAnswer != null) {
                            try {
                                decoded = json.decode(previousAnswer, ElementListSerializer(SurveyResponseSerializer))
                            } catch (e: SerializationException) {
                                // An unreadable stored answer leaves nothing preselected
                            }
                        }
                        decoded
                    }
                    askMultiChoice(question, preselected, index + 1, total)
                }
                is TextQuestion -> {
                    val initialText = when {
                        current is TextAnswerItem -> current.text
                        allowPartial -> previousAnswer
                        else -> null
                    }
                    // The position is one-based, so index 0 of 5 questions is shown as 1 of 5.
                    askText(question, initialText, index + 1, total)
                }
            }

            // The require holds because index only advances right after an answer is placed at or
            // below items.size. A re-answered question is overwritten rather than appended.
            result.onSuccess { answer ->
                require(index <= items.size)
                if (index < items.size) {
                    items[index] = answer
                } else {
                    items.add(answer)
                }
                index++
            }
            // For example, a failure at index 2 moves back to 1. A failure at index 0 gives -1 and
            // returns false, and nothing is written.
            if (result.exceptionOrNull() != null && --index < 0) {
                return false
            }
        }

        // This runs only after the loop ends with index equal to total, so items holds exactly one
        // answer per question, in order.
        val entities = items.map { item ->
            val question = item.question
            val questionId = question.id
            var promptText: CharSequence = question.title
            val description = question.description
            // The prompt is saved as the title and, when present, a newline and the description,
            // flattened to plain text.
            if (description != null) {
                promptText = SpannableStringBuilder().append(promptText).append("\n").append(description)
            }
            val prompt = promptText.toString()
            // Multi-choice labels are joined with the default ", " separator for display.
            val displayAnswer = when (item) {
                is MultiAnswerItem -> item.answers.joinToString { it.choice.label }
                is TextAnswerItem -> item.text
            }
            val storedAnswer = when (item) {
                is MultiAnswerItem -> json.encode(
                    ElementListSerializer(SurveyResponseSerializer),
                    item.answers.map { it.response }
                )
                is TextAnswerItem -> item.text
            }
            SurveyResponseEntity(
                question.type,
                prompt,
                questionId,
                storedAnswer,
                displayAnswer,
                item.answeredAt,
                responseStore.versionCode,
                0L,
                0
            )
        }

        try {
            // allowPartial selects replaceResponses and a full run selects insertResponses.
            if (allowPartial) {
                dispatcherProvider.replaceResponses(entities)
            } else {
                dispatcherProvider.insertResponses(entities)
            }
        } catch (e: SQLException) {
            // A failed write is only logged, so the method still returns true and still records a
            // decline.
            logError(e)
        }

        // recordDecline is called once, however many answers chose DECLINE_TO_ANSWER.
        val declined = items.any { item ->
            item is MultiAnswerItem &&
                item.answers.any { answer -> answer.choice.type == SurveyResponseType.DECLINE_TO_ANSWER }
        }
        if (declined) {
            sessionStore.recordDecline()
        }

        return true
    }

    suspend fun askMultiChoice(
        question: MultiChoiceQuestion,
        preselected: List<SurveyResponse>,
        position: Int,
        total: Int
    ): Result<SurveyAnswer> {
        // The bind callback overwrites otherText as input changes, and the last value is read
        // after the dialog returns.
        var otherText = ""
        val dialogResult = dispatchers.showMultiChoiceDialog { dialog ->
            dialog.bindMultiChoice(question, position, total, preselected) { otherText = it }
        }
        if (dialogResult.button == DialogButton.NEUTRAL) {
            return Result.failure(StepBackException())
        }
        val answers = dialogResult.selected.map { choice ->
            val text = when (choice.type) {
                // Only OTHER keeps text, trimmed and then capped, so "  hi  " becomes "hi". Every
                // other choice gets null text.
                SurveyResponseType.OTHER -> otherText.trim().take(MAX_OTHER_TEXT)
                else -> null
            }
            ChoiceAnswer(choice, SurveyResponse(choice.type, text))
        }
        return Result.success(MultiAnswerItem(question, answers))
    }

    suspend fun askText(
        question: TextQuestion,
        initialText: String?,
        position: Int,
        total: Int
    ): Result<SurveyAnswer> {
        var otherText = ""
        val button = dispatchers.showTextDialog { dialog ->
            dialog.bindText(question, initialText, position, total) { otherText = it }
        }
        if (button == DialogButton.NEUTRAL) {
            return Result.failure(StepBackException())
        }
        // The text is kept as given, with no trimming or cap, and it is "" if the callback never
        // fired.
        return Result.success(TextAnswerItem(question, otherText))
    }

    companion object {
        const val MAX_OTHER_TEXT = 5000
    }
}
