/*
 * Survey pages as a sealed hierarchy: multi-choice pages carry a non-null option list, text pages
 * an optional one, and both keep a type, their texts and a storage key.
 */
package app.core

import dralalio.launcher.usage.survey.SurveyQuestionType

/**
 * One page of a survey: its question, texts and answer options. SurveyResponseLoader asks a
 * multi-choice page and a text page each in its own dialog.
 */
sealed class SurveyPage(
    @JvmField val type: SurveyQuestionType,
    id: String?,
    @JvmField val title: CharSequence,
    @JvmField val description: CharSequence?,
    @JvmField val hint: CharSequence?,
    @JvmField val options: List<SurveyOption>?
) {
    /** The key its answers are stored under; a page built with the key left to its default has "". */
    @JvmField val id: String = id ?: ""
}

/**
 * The secondary constructor casts the option list without checking its elements, so a wrong
 * element fails only later, where it is read as a SurveyOption.
 */
class MultiChoiceQuestion(
    type: SurveyQuestionType,
    id: String?,
    title: CharSequence,
    description: CharSequence?,
    hint: CharSequence?,
    options: List<SurveyOption>
) : SurveyPage(type, id, title, description, hint, options) {
    /** With the mask of the arguments left to their defaults. */
    @Suppress("UNCHECKED_CAST")
    constructor(type: SurveyQuestionType, id: String?, title: CharSequence, description: CharSequence?,
            hint: CharSequence?, options: List<*>, mask: Int) : this(type, id, title, description, hint, options as List<SurveyOption>)
}

/**
 * Options may be null here; bindText, which fills the text dialog, never reads them.
 */
class TextQuestion(
    type: SurveyQuestionType,
    id: String?,
    title: CharSequence,
    description: CharSequence?,
    hint: CharSequence?,
    options: List<SurveyOption>?
) : SurveyPage(type, id, title, description, hint, options)
