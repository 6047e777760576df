/*
 * Checks ShowingSurvey's value equality: two states are equal, and hash alike, only when both the
 * uptime and the AppUse instance match.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ShowingSurveyTest {
    private final AppUse use = new AppUse() { };

    @Test
    public void equalOnlyWithTheSameUptimeAndAppUse() {
        ShowingSurvey state = new ShowingSurvey(1_000L, use);

        assertEquals(new ShowingSurvey(1_000L, use), state);
        assertEquals(new ShowingSurvey(1_000L, use).hashCode(), state.hashCode());
        assertNotEquals(new ShowingSurvey(2_000L, use), state);
        // A second anonymous AppUse is a different object, so the states differ even with equal
        // uptime.
        assertNotEquals(new ShowingSurvey(1_000L, new AppUse() { }), state);
    }
}
