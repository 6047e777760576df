package app.core;

import static org.junit.Assert.assertEquals;

import android.os.VibrationEffect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatedViewTest {

    @Test
    public void stepsBecomePrimitivesInCallOrder() {
        // The "play twice, half a second apart" effect of ActionDispatcher kind 1.
        AnimatedView view = new AnimatedView();
        view.animate(0.1f, 3, 0);
        view.animate(0.1f, 3, 500);

        VibrationEffect expected = VibrationEffect.startComposition()
                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_SPIN, 0.1f, 0)
                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_SPIN, 0.1f, 500)
                .compose();
        assertEquals(expected, view.composition.compose());
    }
}
