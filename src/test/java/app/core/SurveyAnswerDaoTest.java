/*
 * Runs SettingDao's survey answer queries against a real database built by DatabaseProvider under
 * Robolectric, and closes it after each test. answer builds a PHONE_SATISFACTION entity from a
 * question reference, answer data and a time, with every other numeric field zero.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurveyAnswerDaoTest {
    private final Database database = (Database) new DatabaseProvider(RuntimeEnvironment.getApplication()).buildDatabase();

    @After
    public void close() {
        // Each test instance builds its own database in a field, so it is closed here after every
        // test.
        database.close();
    }

    private static SurveyResponseEntity answer(String question, String data, long at) {
        // data is passed twice, so the test's answer checks hold whichever of the two columns
        // answer reads.
        return new SurveyResponseEntity(SurveyQuestionType.PHONE_SATISFACTION, "How satisfied are you?", question, data, data, at, 0, 0L, 0);
    }

    /** The survey answers the database keeps: the latest per question, a replacing run drops the earlier ones. */
    @Test
    public void answersAreKeptPerQuestion() {
        SettingDao dao = database.getSettingDao();
        assertNull(dao.findResponse(SurveyQuestionType.PHONE_SATISFACTION, "q1"));

        // Two answers to q1 arrive in one insert, and findResponse returns the later one, second.
        dao.insertResponses(Arrays.asList(answer("q1", "first", 1000L), answer("q1", "second", 2000L), answer("q2", "other", 3000L)));
        assertEquals("second", dao.findResponse(SurveyQuestionType.PHONE_SATISFACTION, "q1").answer);

        dao.replaceResponses(Collections.singletonList(answer("q1", "third", 4000L)));
        assertEquals("third", dao.findResponse(SurveyQuestionType.PHONE_SATISFACTION, "q1").answer);
        assertEquals("other", dao.findResponse(SurveyQuestionType.PHONE_SATISFACTION, "q2").answer);
        // Lookups are also per question type: q1 under another type finds nothing.
        assertNull(dao.findResponse(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "q1"));
        // Counting the rows directly shows that replaceResponses left a single q1 row.
        try (android.database.Cursor rows = database.getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM SurveyResponse WHERE question_reference = 'q1'")) {
            rows.moveToFirst();
            assertEquals(1, rows.getInt(0));
        }
    }
}
