package app.core

import dralalio.launcher.usage.survey.SurveyQuestionType
import dralalio.launcher.usage.survey.SurveyResponseType

/** One question of an in-app survey; SurveyResponseLoader asks each kind in its own dialog. */
sealed class SurveyQuestion(
    @JvmField val id: String,
    @JvmField val type: SurveyQuestionType,
    @JvmField val title: CharSequence,
    @JvmField val description: CharSequence?
)

class MultiChoiceQuestion(
    id: String,
    type: SurveyQuestionType,
    title: CharSequence,
    description: CharSequence?,
    @JvmField val choices: List<SurveyChoice>
) : SurveyQuestion(id, type, title, description)

class TextQuestion(id: String, type: SurveyQuestionType, title: CharSequence, description: CharSequence?) :
    SurveyQuestion(id, type, title, description)

/** An option of a multi-choice question. */
class SurveyChoice(@JvmField val type: SurveyResponseType, @JvmField val label: CharSequence)

/** The answer given to one question, and when. */
sealed class SurveyAnswer(@JvmField val question: SurveyQuestion) {
    @JvmField val answeredAt: Long = System.currentTimeMillis()
}

class MultiAnswerItem(question: MultiChoiceQuestion, @JvmField val answers: List<ChoiceAnswer>) : SurveyAnswer(question)

class TextAnswerItem(question: TextQuestion, @JvmField val text: String) : SurveyAnswer(question)

/** A chosen option with the response stored for it. */
class ChoiceAnswer(@JvmField val choice: SurveyChoice, @JvmField val response: SurveyResponse)
