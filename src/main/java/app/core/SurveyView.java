/*
 * List item tied to one survey type, fixed at construction.
 */
package app.core;

/** A survey card in a list, for one survey type. */
public class SurveyView implements ListItem {
    public final SurveyType surveyType;

    public SurveyView(SurveyType surveyType) {
        this.surveyType = surveyType;
    }
}
