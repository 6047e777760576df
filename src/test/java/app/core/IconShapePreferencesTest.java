/*
 * Tests `IconShapePreferences` over the default shared preferences. The icon shape is read by
 * `AvatarShape` id, and its state follows later writes. An unknown id falls back to `DEFAULT`. The
 * reshape flag is read from its own key.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconShapePreferencesTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void aChosenShapeReachesTheShapeStateAndTheReshapeFlagIsRead() {
        IconShapePreferences preferences = new IconShapePreferences(prefs);
        assertEquals(AvatarShape.DEFAULT, preferences.iconShapeState.getValue());
        prefs.edit().putInt("dralalio.launcher.key.ICON_SHAPE", AvatarShape.CIRCLE.id)
                .putBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", false).commit();
        // The existing state sees the committed value, so it follows preference changes made after
        // construction.
        assertEquals(AvatarShape.CIRCLE, preferences.iconShapeState.getValue());
        assertFalse(preferences.getShouldReshapeNonAdaptiveIcons());
    }

    @Test
    public void anUnknownShapeIdFallsBackToTheDefault() {
        // 99 matches no `AvatarShape` id in use here, so the getter returns `DEFAULT`.
        prefs.edit().putInt("dralalio.launcher.key.ICON_SHAPE", 99).commit();
        assertEquals(AvatarShape.DEFAULT, new IconShapePreferences(prefs).getIconShape());
    }
}
