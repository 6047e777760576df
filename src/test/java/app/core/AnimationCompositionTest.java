/*
 * Checks AnimationComposition's layer lookup, its duration arithmetic, the rescaling of image
 * bitmaps when the display scale differs from the one recorded, and that warnings are kept without
 * duplicates.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationCompositionTest {
    private final AnimationComposition composition = new AnimationComposition();

    @Test
    public void findLayerIgnoresCaseAndATrailingCarriageReturn() {
        Layer intro = new Layer("Intro\r");
        // The list is a mutable ArrayList, and the match sits behind a layer with another name.
        composition.layers = new ArrayList(Arrays.asList(new Layer("Outro"), intro));
        assertSame(intro, composition.findLayer("intro"));
        assertNull(composition.findLayer("middle"));
    }

    @Test
    public void durationIsWholeMilliseconds() {
        composition.startFrame = 0;
        composition.endFrame = 61;
        composition.frameRate = 30;
        // With frames 0 to 61 at 30 per second, 61 / 30 s is 2033.33 ms, and the exact expectation
        // of 2033 shows the fraction is dropped.
        assertEquals(2033f, composition.getDurationMs(), 0f);
    }

    @Test
    public void imagesAreRescaledWhenTheDisplayScaleChanged() {
        float current = DisplayScale.currentScale();
        composition.scale = current * 2;
        ImageAsset asset = new ImageAsset(100, 40, "img", "images/", "a.png");
        asset.bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        composition.images = new HashMap();
        composition.images.put("img", asset);
        // The recorded scale is twice the current one, so the 100 by 40 image becomes 200 by 80.
        ImageAsset scaled = (ImageAsset) composition.scaleImages().get("img");
        assertEquals(200, scaled.width);
        assertEquals(80, scaled.bitmap.getHeight());
        // The recorded scale is reset to the current one after rescaling.
        assertEquals(current, composition.scale, 0f);
        // A second call finds the scales equal and returns the same asset instead of scaling
        // again.
        assertSame(scaled, composition.scaleImages().get("img"));
    }

    @Test
    public void warningsAreKeptOnce() {
        composition.addWarning("missing font");
        composition.addWarning("missing font");
        // Adding the same text twice keeps one entry.
        assertEquals(1, composition.warnings.size());
    }
}
