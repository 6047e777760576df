package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageBreakerSurveyTest {
    private static final String COMPLETED = "dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED";
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = context.getSharedPreferences("survey", 0);
    private final ObserverList bus = new ObserverList(new ObserverOwner());
    private final Object[] card = new Object[3];

    private UsageBreakerSurvey survey(boolean breakerOn, List alarms) {
        Injector graph = ServiceLocator.getInstance().scopeRegistry.rootScope;
        SurveyLauncher launcher = (parent, message, start, cancel, icon) -> {
            card[0] = message;
            card[1] = icon;
            card[2] = start;
            return new SurveyView(SurveyType.USAGE_BREAKER_SURVEY);
        };
        return new UsageBreakerSurvey(CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE), preferences,
                new CompletedSurveyStore() {
                    public List getList(String key) { return null; }
                    public SurveyEntry getEntry(String key) { return null; }
                }, new Navigator() { }, (Dispatcher) graph.get(Dispatcher.class),
                new SurveyResponseLoader((Dispatcher) graph.get(Dispatcher.class),
                        ((Database) graph.get(Database.class)).getSettingDao(), (Backup) graph.get(Backup.class), context,
                        (Storage) graph.get(Storage.class), new Session() {
                            public void open(long token) { }
                            public void close(long token) { }
                            public void recordDecline() { }
                        }),
                () -> breakerOn, () -> alarms, bus, launcher);
    }

    @Test
    public void surveyCardShowsTheTipAndItsStartCompletesTheSurvey() throws Exception {
        UsageBreakerSurvey survey = survey(true, List.of("com.example.game"));
        SurveyView view = survey.createSurveyView(SurveyType.USAGE_BREAKER_SURVEY, new EntryCallback(null, null, null));
        assertEquals(SurveyType.USAGE_BREAKER_SURVEY, view.surveyType);
        assertEquals(R.string.wi_survey_usage_breaker_feedback_tip_message, card[0]);
        assertEquals(R.drawable.ic_ip_act_survey, card[1]);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> survey.checkEligibility(c));
        assertTrue(preferences.getBoolean(COMPLETED, false));
        assertFalse(survey.isEligible(SurveyType.USAGE_BREAKER_SURVEY));
        assertTrue(bus.listeners.isEmpty());
    }

    @Test
    public void withoutTheBreakerOrAlarmsTheSurveyStaysOpenAndOtherTypesAreRefused() throws Exception {
        for (UsageBreakerSurvey survey : new UsageBreakerSurvey[] {survey(false, List.of("x")), survey(true, List.of())}) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> survey.checkEligibility(c));
            assertFalse(preferences.getBoolean(COMPLETED, false));
            assertThrows(IllegalArgumentException.class, () -> survey.isEligible(SurveyType.TERMS_MIGRATION));
        }
    }
}
