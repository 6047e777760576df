/*
 * A smoke test that the tinted laurel drawable and its reflection can be built for a
 * LaurelGoldShaderView under Robolectric and come back non-null.
 */
package app.core;

import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaurelShaderAnimationTest {

    @Test
    public void laurelDrawablesLoad() {
        // The view gets only an application context; nothing is attached or laid out before the
        // drawables are requested.
        LaurelGoldShaderView view = new LaurelGoldShaderView(RuntimeEnvironment.getApplication());
        Drawable laurel = LaurelShaderAnimationKt.laurelDrawable(view, Color.YELLOW);
        Drawable reflection = LaurelShaderAnimationKt.laurelReflectionDrawable(view, Color.WHITE);
        assertNotNull(laurel);
        assertNotNull(reflection);
    }
}
