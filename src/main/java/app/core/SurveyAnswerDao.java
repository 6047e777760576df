/*
 * Reads and writes survey answer rows with raw SQL through the Room database's open helper.
 * findResponse returns the newest row for a question type and reference. insertResponses and
 * replaceResponses both go through write, which handles all rows in one transaction; the replace
 * form first deletes earlier rows with the same type and reference.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/** The survey answers in the SurveyResponse table (the usage-breaker module registers it; the database hands it out as its SettingDao). */
public final class SurveyAnswerDao implements Locale2 {
    /**
     * The column order here must match the argument array built in write; question_type holds the
     * enum's name.
     */
    private static final String INSERT = "INSERT INTO SurveyResponse (question_type, question_text, question_reference, response_data, response_text, timestamp, time_zone_offset, upload_timestamp, flags) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

    public final RoomDatabase database;

    public SurveyAnswerDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public SurveyResponseEntity findResponse(SurveyQuestionType type, String reference) {
        // The cursor is closed on every path, including the early null return; DESC with LIMIT 1
        // picks the latest timestamp when several rows share a type and reference.
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query(
                "SELECT * FROM SurveyResponse WHERE question_type = ? AND question_reference = ? ORDER BY timestamp DESC LIMIT 1",
                new Object[]{type.name(), reference})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent; the
            // type comes from the argument and is not read back from the row.
            return new SurveyResponseEntity(type, cursor.getString(cursor.getColumnIndexOrThrow("question_text")), reference,
                    cursor.getString(cursor.getColumnIndexOrThrow("response_data")), cursor.getString(cursor.getColumnIndexOrThrow("response_text")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")), cursor.getInt(cursor.getColumnIndexOrThrow("time_zone_offset")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("upload_timestamp")), cursor.getInt(cursor.getColumnIndexOrThrow("flags")));
        }
    }

    @Override
    public void replaceResponses(List<SurveyResponseEntity> responses) {
        write(responses, true);
    }

    @Override
    public void insertResponses(List<SurveyResponseEntity> responses) {
        write(responses, false);
    }

    private void write(List<SurveyResponseEntity> responses, boolean replace) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // If any execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row of the call; an empty list commits nothing.
        db.beginTransaction();
        try {
            for (SurveyResponseEntity row : responses) {
                // Because the delete runs per row, two rows with the same type and reference in
                // one replace call leave only the later one.
                if (replace) {
                    db.execSQL("DELETE FROM SurveyResponse WHERE question_type = ? AND question_reference = ?",
                            new Object[]{row.questionType.name(), row.questionReference});
                }
                db.execSQL(INSERT, new Object[]{row.questionType.name(), row.questionText, row.questionReference, row.answer,
                        row.responseText, row.timestamp, row.timeZoneOffset, row.uploadTimestamp, row.flags});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
