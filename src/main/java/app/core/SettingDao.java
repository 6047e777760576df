/*
 * Declares the survey-answer queries: one lookup by question type and reference, and two writes of
 * a list of answers, one replacing earlier answers and one inserting.
 */
package app.core;

import java.util.List;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/** A data access object of the launcher database (savesystem.Database): the survey answers. */
public interface SettingDao {
    /** The latest stored answer to that question; null when there is none. */
    SurveyResponseEntity findResponse(SurveyQuestionType type, String reference);

    /** Stores the answers in place of the earlier ones to the same questions. */
    void replaceResponses(List<SurveyResponseEntity> responses);

    /**
     * Inserts the given answers; callers that want earlier answers to the same questions replaced
     * use replaceResponses.
     */
    void insertResponses(List<SurveyResponseEntity> responses);
}
