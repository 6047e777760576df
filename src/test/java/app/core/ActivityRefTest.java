/*
 * Checks the base activity's theme, lifecycle and back handling through a small subclass whose
 * back answers are driven by two flags. A back press is first offered to the navigation manager,
 * then to handleBack, and the activity finishes only when both decline. A callback registered
 * through backDispatcher takes the press before either of them.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.activity.OnBackPressedCallback;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityRefTest {

    /** Shaped like the launcher's activities: theme after super.onCreate, back through handleBack. */
    public static class BlackScreen extends ActivityRef {
        boolean consumeBack;
        boolean navigatesBack;

        /**
         * The navigation manager answers every request with navigatesBack, so the test controls
         * that step directly.
         */
        @Override
        public ActivityNavigableManager navigationManager() {
            return target -> navigatesBack;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The theme is set after super.onCreate, and the color test below proves the base
            // class still applies it.
            setTheme(R.style.DefaultTheme_Black);
        }

        @Override
        public boolean handleBack() {
            return consumeBack;
        }
    }

    private static BlackScreen start() {
        return Robolectric.buildActivity(BlackScreen.class).setup().get();
    }

    @Test
    public void startsWithTheChosenTheme() {
        BlackScreen activity = start();
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        // colorPrimary under the applied theme resolves to primary_light.
        assertEquals(activity.getColor(R.color.primary_light), value.data);
        // After setup the activity's own lifecycle registry reports RESUMED.
        assertEquals(LifecycleState.RESUMED, activity.lifecycleRegistry.state);
    }

    @Test
    public void backStepsTheNavigationBackOrIsConsumedOrFinishes() {
        BlackScreen activity = start();
        activity.navigatesBack = true;
        // Navigation takes the press, so handleBack is not needed and the activity stays open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());

        activity.navigatesBack = false;
        activity.consumeBack = true;
        // Navigation declines and handleBack consumes the press, so the activity still stays open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());

        activity.consumeBack = false;
        // Both decline, so the press falls through and the activity finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registeredCallbackTakesBackFirst() {
        BlackScreen activity = start();
        boolean[] called = new boolean[1];
        activity.backDispatcher().register(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                called[0] = true;
            }
        });
        // The registered callback runs and takes the press, so the default path that would finish
        // the activity never runs.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(called[0]);
        assertFalse(activity.isFinishing());
    }
}
