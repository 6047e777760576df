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

import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UsageBreakerSurveyTest {
    private static final String COMPLETED = "dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED";
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = context.getSharedPreferences("survey", 0);
    private final Injector graph = ServiceLocator.getInstance().scopeRegistry.rootScope;
    private final SettingDao answers = ((Database) graph.get(Database.class)).getSettingDao();
    private final ObserverList bus = new ObserverList(new ObserverOwner());
    private final Object[] card = new Object[2];

    /** The survey as the usage breaker holds it; building it checks at once whether it is open, and runs it if so. */
    private UsageBreakerSurvey survey(boolean breakerOn, List alarms) {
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
        UsageBreakerSurvey survey = new UsageBreakerSurvey(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), preferences,
                new CompletedSurveyStore() {
                    public List getList(String key) { return null; }
                    public SurveyEntry getEntry(String key) { return null; }
                }, new Navigator() { }, dialogs,
                new SurveyResponseLoader(dialogs, answers, (Backup) graph.get(Backup.class), context,
                        (Storage) graph.get(Storage.class), new Session() {
                            public void open(long token) { }
                            public void close(long token) { }
                            public void recordDecline() { }
                        }),
                () -> breakerOn, () -> alarms, bus, launcher);
        ShadowLooper.idleMainLooper();
        return survey;
    }

    private static AlertDialog page(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void surveyAsksItsPagesInTurnAndSavesTheAnswers() {
        UsageBreakerSurvey survey = survey(true, List.of("com.example.game"));
        AlertDialog satisfaction = page(context.getText(R.string.wi_survey_phone_satisfaction_title) + " (1/2)");
        shadowOf(satisfaction).clickOnItem(4);
        press(satisfaction, AlertDialog.BUTTON_POSITIVE);
        AlertDialog feedback = page(context.getText(R.string.survey_thanks_and_other_feedback_title) + " (2/2)");
        ((EditText) shadowOf(feedback).getView()).setText("More breaks please");
        press(feedback, AlertDialog.BUTTON_POSITIVE);

        assertEquals("[{\"type\":\"SATISFIED\"}]", answers.findResponse(SurveyQuestionType.PHONE_SATISFACTION, "").answer);
        assertEquals("More breaks please", answers.findResponse(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "").answer);
        assertTrue(preferences.getBoolean(COMPLETED, false));
        assertFalse(survey.isEligible(SurveyType.USAGE_BREAKER_SURVEY));
        survey.createSurveyView(SurveyType.USAGE_BREAKER_SURVEY, new EntryCallback(null, null, null));
        assertEquals(R.string.wi_survey_usage_breaker_feedback_tip_message, card[0]);
        assertEquals(R.drawable.ic_ip_act_survey, card[1]);
    }

    /** Back on a page goes to the one before with its answer kept; Back on the first page, or closing a page, ends the survey unsaved. */
    @Test
    public void backStepsToThePreviousPageAndCancelsFromTheFirst() {
        survey(true, List.of("com.example.game"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        press(page(context.getText(R.string.survey_thanks_and_other_feedback_title) + " (2/2)"), AlertDialog.BUTTON_NEUTRAL);
        AlertDialog again = page(context.getText(R.string.wi_survey_phone_satisfaction_title) + " (1/2)");
        assertTrue(again.getListView().isItemChecked(1));
        press(again, AlertDialog.BUTTON_NEUTRAL);
        assertNull(answers.findResponse(SurveyQuestionType.PHONE_SATISFACTION, ""));
        assertFalse(preferences.getBoolean(COMPLETED, false));

        survey(true, List.of("com.example.game"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertNull(answers.findResponse(SurveyQuestionType.PHONE_SATISFACTION, ""));
        assertFalse(preferences.getBoolean(COMPLETED, false));
    }

    @Test
    public void withoutTheBreakerOrAlarmsNothingIsAskedAndOtherTypesAreRefused() {
        for (UsageBreakerSurvey survey : new UsageBreakerSurvey[] {survey(false, List.of("x")), survey(true, List.of())}) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertFalse(preferences.getBoolean(COMPLETED, false));
            assertThrows(IllegalArgumentException.class, () -> survey.isEligible(SurveyType.TERMS_MIGRATION));
        }
    }
}
