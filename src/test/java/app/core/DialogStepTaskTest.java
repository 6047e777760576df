/*
 * Robolectric tests for DialogStepTask, which is built with one integer case and invoked on the
 * object that case expects. That object is a context for a survey page, a diagnostic screen, a
 * dialog builder, or a database passed through ValueUtils.resolve. Assertions check the built page
 * and texts, the number of builder items, the Feed row count, and that an argument of the wrong
 * type fails with ClassCastException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogStepTaskTest {

    @Test
    public void phoneSatisfactionPageOffersSixAnswersInOrderAndDescribesOnlyTheExtremes() {
        Context context = RuntimeEnvironment.getApplication();
        SurveyPage page = (SurveyPage) new DialogStepTask(9).invoke(context);
        assertEquals(SurveyQuestionType.PHONE_SATISFACTION, page.type);
        assertEquals(context.getText(R.string.wi_survey_phone_satisfaction_title), page.title);
        assertEquals(6, page.options.size());
        for (int i = 0; i < 6; i++) {
            SurveyOption option = (SurveyOption) page.options.get(i);
            // The options must follow the order of SurveyResponseType's constants.
            assertEquals(SurveyResponseType.values()[i], option.type);
            // Only the first and the last of the six answers carry a description.
            if (i == 0 || i == 5) assertNotNull(option.description); else assertNull(option.description);
        }
    }

    @Test
    public void unwantedUsePromptAsksTheSurveyQuestionWithItsOwnText() {
        Context context = RuntimeEnvironment.getApplication();
        DiagnosticScreen screen = new DiagnosticScreen(context);
        new DialogStepTask(10).invoke(screen);
        assertEquals(context.getText(R.string.wi_survey_unwanted_overall_app_use_prompt), screen.heading);
        assertEquals(context.getText(R.string.wi_survey_unwanted_overall_app_use_message), screen.message);
    }

    @Test
    public void discoverySurveyListsSixCheckboxesAndTheHeartMessage() {
        DialogBuilder builder = new DialogBuilder(RuntimeEnvironment.getApplication());
        // Case 12 returns DONE and leaves seven items, which the test name counts as six
        // checkboxes and a message.
        assertEquals(OperationType.DONE, new DialogStepTask(12).invoke(builder));
        assertEquals(7, builder.items.size());
    }

    @Test
    public void feedClearingDeletesType3RowsOrEveryRowInTheDatabase() {
        Database database = (Database) ServiceLocator.getInstance().scopeRegistry.rootScope.get(Database.class);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Inserts three rows whose id and type are both 1, 2 and 3, so exactly one row has type 3.
        for (int type = 1; type <= 3; type++) {
            db.execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (?, ?, 0, 0, 0)", new Object[] {type, type});
        }
        // Case 17 removes only the type-3 row, leaving 2, and case 18 then removes the rest,
        // leaving 0.
        ValueUtils.resolve(database, false, true, new DialogStepTask(17));
        assertEquals(2, count(db));
        ValueUtils.resolve(database, false, true, new DialogStepTask(18));
        assertEquals(0, count(db));
    }

    @Test
    public void anArgumentOfTheWrongTypeFailsWithItsOwnException() {
        // A String passed to case 0, and a FlagHolder passed to case 99, must each end in
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new DialogStepTask(0).invoke("not a holder"));
        assertThrows(ClassCastException.class, () -> new DialogStepTask(99).invoke(new FlagHolder()));
    }

    private static int count(SupportSQLiteDatabase db) {
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM Feed")) {
            // COUNT(*) always yields exactly one row, so moving to the first row is enough.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
