/*
 * Two constants; their declaration order fixes their ordinal values.
 */
package dralalio.launcher.usage.survey;

/** The question a survey page asks. */
public enum SurveyQuestionType {
    USAGE_BREAKER_OTHER_FEEDBACK,
    PHONE_SATISFACTION
}
