/*
 * The kinds of survey a launcher can start and a list card can stand for.
 */
package app.core;

public enum SurveyType {
    USAGE_BREAKER_SURVEY,
    TERMS_MIGRATION,
    MOST_USED_EXPLANATION
}
