package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/** One page of a usage survey: its question, texts and answer options. */
public final class SurveyPage {
    public final SurveyQuestionType questionType;
    public final String key;
    public final CharSequence title;
    public final CharSequence description;
    public final CharSequence hint;
    public final List options;

    public SurveyPage(SurveyQuestionType questionType, String key, CharSequence title, CharSequence description,
            CharSequence hint, List options) {
        this.questionType = questionType;
        this.key = key;
        this.title = title;
        this.description = description;
        this.hint = hint;
        this.options = options;
    }

    /** With the mask of the arguments left to their defaults. */
    public SurveyPage(SurveyQuestionType questionType, String key, CharSequence title, CharSequence description,
            CharSequence hint, List options, int mask) {
        this(questionType, key, title, description, hint, options);
    }
}
