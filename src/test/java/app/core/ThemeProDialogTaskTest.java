/*
 * Checks that ThemeProDialogTask fills a PreferenceDialog for a user without Pro: the heading, a
 * message chosen by the case index, the activity's pro state and a single Back button. Each test
 * builds a fresh ThemesActivity through fill, so no dialog or activity state carries from one case
 * to the next.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.themes.ThemesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeProDialogTaskTest {
    /**
     * An empty anonymous ProState used only for its identity: the helper checks with assertSame
     * that the dialog ends up holding this exact object, passed through the activity's StateRef.
     */
    private final ProState unpaid = new ProState() {};

    private PreferenceDialog fill(int caseIndex) {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).get();
        // The activity's proState is replaced before the task runs, so the task reads this unpaid
        // state and not one the activity set up itself.
        activity.proState = new StateRef(() -> unpaid);
        PreferenceDialog dialog = new PreferenceDialog(activity);
        new ThemeProDialogTask(activity, caseIndex).invoke(dialog);
        return dialog;
    }

    private void assertProStateAndBackButton(PreferenceDialog dialog) {
        assertSame(unpaid, dialog.proState);
        assertFalse(dialog.showUpgrade);
        // Exactly one button and showUpgrade false: no upgrade action is offered, and the Back
        // button is negative with a null action.
        assertEquals(1, dialog.buttons.size());
        assertEquals("Back", dialog.buttons.get(0).text.toString());
        assertTrue(dialog.buttons.get(0).negative);
        assertNull(dialog.buttons.get(0).action);
    }

    @Test
    public void proFeaturesCaseTitlesAndExplainsTheDialog() {
        PreferenceDialog dialog = fill(0);
        assertEquals("Pro required", dialog.heading.toString());
        assertEquals("This theme uses features that are only available with Pro.", dialog.message.toString());
        assertProStateAndBackButton(dialog);
    }

    @Test
    public void otherCasesExplainTheFreeLimitOfThreeUserThemes() {
        // Index 1 stands for the other cases, which get the three-theme free limit message instead
        // of the features message.
        PreferenceDialog dialog = fill(1);
        assertEquals("Pro required", dialog.heading.toString());
        assertEquals("Without Pro you can keep up to 3 themes in My themes.", dialog.message.toString());
        assertProStateAndBackButton(dialog);
    }
}
