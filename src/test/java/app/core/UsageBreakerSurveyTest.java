/*
 * Robolectric tests for UsageBreakerSurvey and SurveyResponseLoader, run against the injected
 * database, dialog dispatcher, backup and storage. survey() builds the survey with a stub
 * launcher, store and navigator, plus suppliers that say whether the breaker is on and which
 * alarms exist. It then idles the main looper, so the eligibility check and the first page happen
 * at once. Tests answer pages through the latest AlertDialog and press buttons with press(). They
 * then read answers from SettingDao, the completion flag from the survey preferences, and the
 * card's message and icon captured in card.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UsageBreakerSurveyTest {
    /**
     * The survey sets this preference key once it is completed. Tests read it to tell finishing a
     * survey from cancelling it.
     */
    private static final String COMPLETED = "dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED";
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = context.getSharedPreferences("survey", 0);
    private final Injector graph = ServiceLocator.getInstance().scopeRegistry.rootScope;
    private final SettingDao answers = ((Database) graph.get(Database.class)).getSettingDao();
    private final ObserverList bus = new ObserverList(new ObserverOwner());
    /**
     * Holds the message and icon passed to createView, so the test can check which card was built.
     */
    private final Object[] card = new Object[2];
    /**
     * Counts recordDecline calls. A one-element array lets the anonymous Session change the count.
     */
    private final int[] declines = new int[1];

    /** The survey as the usage breaker holds it; building it checks at once whether it is open, and runs it if so. */
    private UsageBreakerSurvey survey(boolean breakerOn, List alarms) {
        // createView records its message and icon, and launch does nothing, so the card can be
        // checked without starting anything.
        SurveyLauncher launcher = new SurveyLauncher() {
            public SurveyView createView(SurveyContainer parent, int message, kotlin.jvm.functions.Function0 start,
                    kotlin.jvm.functions.Function0 cancel, int icon) {
                card[0] = message;
                card[1] = icon;
                return new SurveyView(SurveyType.USAGE_BREAKER_SURVEY);
            }
            public void launch(SurveyType type, Object source) { }
        };
        Dispatcher dialogs = (Dispatcher) graph.get(Dispatcher.class);
        // The survey runs on the main dispatcher, so nothing it schedules runs until the looper is
        // idled.
        UsageBreakerSurvey survey = new UsageBreakerSurvey(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), preferences,
                new CompletedSurveyStore() {
                    public List getList(String key) { return null; }
                    public SurveyEntry getEntry(String key) { return null; }
                }, new Navigator() { }, dialogs,
                loader(),
                () -> breakerOn, () -> alarms, bus, launcher);
        // Idling here runs the eligibility check and, if it passes, shows the first page before
        // the caller looks.
        ShadowLooper.idleMainLooper();
        return survey;
    }

    private SurveyResponseLoader loader() {
        return new SurveyResponseLoader((Dispatcher) graph.get(Dispatcher.class), answers, (Backup) graph.get(Backup.class),
                context, (Storage) graph.get(Storage.class), new Session() {
                    public void open(long token) { }
                    public void close(long token) { }
                    public void recordDecline() { declines[0]++; }
                });
    }

    private static AlertDialog page(String title) {
        // Returns the newest alert dialog after checking that it is showing with the given title,
        // for example the satisfaction title followed by (1/2).
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click lets the next page, or the save, happen before the next
        // assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void surveyAsksItsPagesInTurnAndSavesTheAnswers() {
        UsageBreakerSurvey survey = survey(true, List.of("com.example.game"));
        AlertDialog satisfaction = page(context.getText(R.string.wi_survey_phone_satisfaction_title) + " (1/2)");
        // Item 4 is the fifth answer, which is saved as SATISFIED.
        shadowOf(satisfaction).clickOnItem(4);
        press(satisfaction, AlertDialog.BUTTON_POSITIVE);
        AlertDialog feedback = page(context.getText(R.string.survey_thanks_and_other_feedback_title) + " (2/2)");
        ((EditText) shadowOf(feedback).getView()).setText("More breaks please");
        press(feedback, AlertDialog.BUTTON_POSITIVE);

        // The choice is stored as a JSON array of the picked types, and the feedback as its raw
        // text.
        assertEquals("[{\"type\":\"SATISFIED\"}]", answers.findResponse(SurveyQuestionType.PHONE_SATISFACTION, "").answer);
        assertEquals("More breaks please", answers.findResponse(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "").answer);
        assertTrue(preferences.getBoolean(COMPLETED, false));
        // Once completed, the survey is no longer eligible, and its view then shows the feedback
        // tip card with the survey icon.
        assertFalse(survey.isEligible(SurveyType.USAGE_BREAKER_SURVEY));
        survey.createSurveyView(SurveyType.USAGE_BREAKER_SURVEY, new EntryCallback(null, null, null));
        assertEquals(R.string.wi_survey_usage_breaker_feedback_tip_message, card[0]);
        assertEquals(R.drawable.ic_ip_act_survey, card[1]);
    }

    /** The run allows a partial survey: a later run offers the stored answers and replaces them. */
    @Test
    public void aLaterRunOffersTheStoredAnswersAndReplacesThem() {
        // Two runs on the same database. The first run checks item 0 and types first; the second
        // run must find both answers filled in, and replaces the text.
        for (String text : new String[] {"first", "second"}) {
            survey(true, List.of("com.example.game"));
            AlertDialog satisfaction = ShadowAlertDialog.getLatestAlertDialog();
            if (text.equals("first")) {
                shadowOf(satisfaction).clickOnItem(0);
            } else {
                assertTrue(satisfaction.getListView().isItemChecked(0));
            }
            press(satisfaction, AlertDialog.BUTTON_POSITIVE);
            EditText field = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
            assertEquals(text.equals("first") ? "" : "first", field.getText().toString());
            field.setText(text);
            press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        }
        assertEquals("second", answers.findResponse(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "").answer);
        try (android.database.Cursor rows = ((Database) graph.get(Database.class)).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM SurveyResponse")) {
            rows.moveToFirst();
            // Two rows remain, one per question, so the second run replaced the stored answers
            // instead of adding rows.
            assertEquals(2, rows.getInt(0));
        }
    }

    /** Back on a page goes to the one before with its answer kept; Back on the first page, or closing a page, ends the survey unsaved. */
    @Test
    public void backStepsToThePreviousPageAndCancelsFromTheFirst() {
        UsageBreakerSurvey cancelled = survey(true, List.of("com.example.game"));
        assertTrue(cancelled.isEligible(SurveyType.USAGE_BREAKER_SURVEY));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // The neutral button is Back. From page 2 it returns to page 1 with item 1 still checked,
        // and from page 1 it ends the survey.
        press(page(context.getText(R.string.survey_thanks_and_other_feedback_title) + " (2/2)"), AlertDialog.BUTTON_NEUTRAL);
        AlertDialog again = page(context.getText(R.string.wi_survey_phone_satisfaction_title) + " (1/2)");
        assertTrue(again.getListView().isItemChecked(1));
        press(again, AlertDialog.BUTTON_NEUTRAL);
        // Nothing was saved, the completion flag stays unset and the survey stays eligible.
        assertNull(answers.findResponse(SurveyQuestionType.PHONE_SATISFACTION, ""));
        assertFalse(preferences.getBoolean(COMPLETED, false));
        assertTrue(cancelled.isEligible(SurveyType.USAGE_BREAKER_SURVEY));

        survey(true, List.of("com.example.game"));
        // Dismissing the first page ends the survey the same way, with no answer saved.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertNull(answers.findResponse(SurveyQuestionType.PHONE_SATISFACTION, ""));
        assertFalse(preferences.getBoolean(COMPLETED, false));
    }

    /** Declining on any page is recorded once; only the OTHER option keeps its text, trimmed. */
    @Test
    public void aDeclineIsRecordedOnceAndOnlyOtherKeepsText() {
        List<SurveyOption> options = List.of(new SurveyOption(SurveyResponseType.OTHER, "Other", 0, 4),
                new SurveyOption(SurveyResponseType.DECLINE_TO_ANSWER, "Rather not say", 0, 4));
        // Two multiple-choice questions, each offering OTHER and DECLINE_TO_ANSWER, drive the
        // loader directly without the usage breaker.
        Action pages = new Action() {
            public Object invoke(Object c) {
                return List.of(new MultiChoiceQuestion(SurveyQuestionType.PHONE_SATISFACTION, "a", "A", null, null, options),
                        new MultiChoiceQuestion(SurveyQuestionType.PHONE_SATISFACTION, "b", "B", null, null, options));
            }
        };
        // Launches buildSurveyItems on the main dispatcher, and idling the looper then shows the
        // first page.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> loader().buildSurveyItems(false, pages, (kotlin.coroutines.Continuation) c));
        ShadowLooper.idleMainLooper();
        for (int page = 0; page < 2; page++) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // On each page both options are picked and the text is padded with spaces.
            shadowOf(dialog).clickOnItem(0);
            shadowOf(dialog).clickOnItem(1);
            ((EditText) shadowOf(dialog).getView()).setText("  typed  ");
            press(dialog, AlertDialog.BUTTON_POSITIVE);
        }
        // Declining on both pages counts a single decline. Page b keeps OTHER with its text
        // trimmed to typed, and DECLINE_TO_ANSWER is stored without text.
        assertEquals(1, declines[0]);
        assertEquals("[{\"type\":\"OTHER\",\"text\":\"typed\"},{\"type\":\"DECLINE_TO_ANSWER\"}]",
                answers.findResponse(SurveyQuestionType.PHONE_SATISFACTION, "b").answer);
    }

    @Test
    public void withoutTheBreakerOrAlarmsNothingIsAskedAndOtherTypesAreRefused() {
        // With the breaker off, or on with no alarms, no dialog appears, nothing is completed and
        // the survey is not eligible. Asking about TERMS_MIGRATION throws
        // IllegalArgumentException.
        for (UsageBreakerSurvey survey : new UsageBreakerSurvey[] {survey(false, List.of("x")), survey(true, List.of())}) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertFalse(preferences.getBoolean(COMPLETED, false));
            assertFalse(survey.isEligible(SurveyType.USAGE_BREAKER_SURVEY));
            assertThrows(IllegalArgumentException.class, () -> survey.isEligible(SurveyType.TERMS_MIGRATION));
        }
    }
}
