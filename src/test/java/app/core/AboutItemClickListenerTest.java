/*
 * Checks that clicking item 2 of the about screen shows the "app not available" toast only when
 * the screen's rating listener reports the click as unhandled. Each half builds a fresh screen and
 * listener around a plain View event, so the two clicks share no state except the toast record.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutItemClickListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a listener whose onClick does nothing and whose handleClick returns the given flag,
     * so only the reported result drives the screen's choice.
     */
    private static ClickListener rating(boolean handled) {
        return new ClickListener() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public boolean handleClick(View view) {
                return handled;
            }
        };
    }

    @Test
    public void rateRowShowsAnErrorOnlyWhenNothingTakesTheClick() {
        new AboutItemClickListener(new AboutScreen(app, rating(true)), 2).onItemClick(new AboutItemEvent(new View(app)));
        // No toast was shown at all, because Robolectric clears its toast record between tests.
        assertNull(ShadowToast.getLatestToast());

        new AboutItemClickListener(new AboutScreen(app, rating(false)), 2).onItemClick(new AboutItemEvent(new View(app)));
        assertEquals(app.getString(R.string.error_app_not_available), ShadowToast.getTextOfLatestToast());
    }
}
