/*
 * Answers to survey pages, with one subclass per page kind: a multi-choice answer holds the chosen
 * options with their stored responses, and a text answer holds the typed string.
 */
package app.core

/** The answer given to one survey page, and when. */
sealed class SurveyAnswer(@JvmField val question: SurveyPage) {
    /**
     * Set from the wall clock when the answer object is built, so it records construction time,
     * not when the page was shown.
     */
    @JvmField val answeredAt: Long = System.currentTimeMillis()
}

class MultiAnswerItem(question: MultiChoiceQuestion, @JvmField val answers: List<ChoiceAnswer>) : SurveyAnswer(question)

class TextAnswerItem(question: TextQuestion, @JvmField val text: String) : SurveyAnswer(question)

/** A chosen option with the response stored for it. */
class ChoiceAnswer(@JvmField val choice: SurveyOption, @JvmField val response: SurveyResponse)
