/*
 * The six satisfaction levels are declared from worst to best, so their ordinals 0 to 5 rank them.
 */
package dralalio.launcher.usage.survey;

/** What an answer to a survey question says; OTHER carries free text. */
public enum SurveyResponseType {
    VERY_DISSATISFIED,
    DISSATISFIED,
    SLIGHTLY_DISSATISFIED,
    SLIGHTLY_SATISFIED,
    SATISFIED,
    VERY_SATISFIED,
    OTHER,
    DECLINE_TO_ANSWER
}
