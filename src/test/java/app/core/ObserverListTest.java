/*
 * Checks ObserverList showing a survey row under a SwitchPreference. updateListener registers the
 * list with its owner and, while the host reports the survey eligible, adds one SurveyView to the
 * row. notifyListeners checks eligibility again and removes both the view and the listener once it
 * fails.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObserverListTest {

    @Test
    public void anEligibleSurveyIsListedOnceUnderTheRowAndRemovedWhenItIsNoLonger() {
        ObserverOwner owner = new ObserverOwner();
        ObserverList list = new ObserverList(owner);
        SwitchPreference row = new SwitchPreference();
        // host is the row that receives the survey views.
        list.host = row;
        // One-slot array so the anonymous host reads the eligibility this test changes later.
        boolean[] eligible = {true};
        UsageBreakerHost host = new UsageBreakerHost() {
            @Override
            public boolean isEligible(SurveyType surveyType) {
                return eligible[0];
            }

            @Override
            public void start() {
            }

            @Override
            public SurveyView createSurveyView(SurveyType surveyType, SurveyContainer parent) {
                return new SurveyView(surveyType);
            }
        };
        list.updateListener(SurveyType.USAGE_BREAKER_SURVEY, host);
        // A repeated update leaves one item in the row and one registration with the owner.
        list.updateListener(SurveyType.USAGE_BREAKER_SURVEY, host);
        assertSame(list, owner.observers.get(0));
        assertEquals(1, row.items.size());
        assertEquals(SurveyType.USAGE_BREAKER_SURVEY, ((SurveyView) row.items.get(0)).surveyType);

        eligible[0] = false;
        // Eligibility is now false, so this pass drops the survey from the row and from listeners.
        list.notifyListeners();
        assertTrue(row.items.isEmpty());
        assertTrue(list.listeners.isEmpty());
    }
}
