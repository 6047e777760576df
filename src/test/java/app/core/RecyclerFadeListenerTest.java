/*
 * Calls RecyclerFadeListener's animation callbacks directly, without running the animation.
 * onAnimationStart makes the list fully opaque although the fade begins at 0, and only
 * onAnimationEnd sets host.animationFinished.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.animation.AlphaAnimation;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerFadeListenerTest {

    @Test
    public void showsTheListAtStartAndTellsTheHostAtEnd() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // The list starts transparent so the next assert shows onAnimationStart changed it.
        list.setAlpha(0f);
        RecyclerHost host = new RecyclerHost(list);
        RecyclerFadeListener listener = new RecyclerFadeListener(list, host);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);

        listener.onAnimationStart(fade);
        assertEquals(1f, list.getAlpha(), 0f);
        // Start alone does not mark the animation finished.
        assertFalse(host.animationFinished);

        listener.onAnimationEnd(fade);
        assertTrue(host.animationFinished);
    }
}
