/*
 * Immutable row of the SurveyResponse table, field for field in the order SurveyAnswerDao's INSERT
 * binds them; answer goes to the response_data column, and questionType is stored by its enum
 * name.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/** A row of the SurveyResponse table. */
public final class SurveyResponseEntity {
    public final SurveyQuestionType questionType;
    public final String questionText;
    public final String questionReference;
    public final String answer;
    public final String responseText;
    public final long timestamp;
    public final int timeZoneOffset;
    public final long uploadTimestamp;
    public final int flags;

    /**
     * Every value is stored exactly as given, with no checks and no defaults.
     */
    public SurveyResponseEntity(SurveyQuestionType questionType, String questionText, String questionReference, String answer, String responseText, long timestamp, int timeZoneOffset, long uploadTimestamp, int flags) {
        this.questionType = questionType;
        this.questionText = questionText;
        this.questionReference = questionReference;
        this.answer = answer;
        this.responseText = responseText;
        this.timestamp = timestamp;
        this.timeZoneOffset = timeZoneOffset;
        this.uploadTimestamp = uploadTimestamp;
        this.flags = flags;
    }
}
