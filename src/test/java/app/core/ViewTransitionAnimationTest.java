/*
 * Drives ViewTransitionAnimation through onStart, onProgress, onEnd and onCancel against real
 * views laid out by Robolectric. At full progress, an enabled animation shrinks the container by
 * 24dp in width and 12dp in height, with the pivot on its bottom edge. It also counter-scales the
 * child vertically, and onEnd then restores the translation and clears holder.transitioning. A
 * disabled animation leaves the scale alone, yet onCancel still completes the transition, hiding
 * the container and showing home.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTransitionAnimationTest {
    private final ViewContext context = new ViewContext(RuntimeEnvironment.getApplication());
    private final FrameLayout container = new FrameLayout(context);
    private final FrameLayout home = new FrameLayout(context);
    private final View child = new View(context);
    private final TransitionViewHolder holder = new TransitionViewHolder(context, container, home, container);

    private ViewTransitionAnimation animation(boolean enabled) {
        container.addView(child);
        // Layout fixes the 480 by 800 size that the scale expectations divide by; without it,
        // width and height would be 0.
        container.layout(0, 0, 480, 800);
        // A non-zero translation, so onEnd can be seen to restore 5 rather than reset to 0.
        container.setTranslationY(5f);
        return new ViewTransitionAnimation(new AppStartupBase(enabled), holder);
    }

    @Test
    public void fullProgressShrinksByTwentyFourAndTwelveDpAroundTheBottomAndLettingGoRestores() {
        ViewTransitionAnimation animation = animation(true);
        float density = context.getResources().getDisplayMetrics().density;
        animation.onStart();
        animation.onProgress(new AnimationProgress(1f));

        // At density 1 this is 1 - 24/480 = 0.95 for scaleX and 1 - 12/800 = 0.985 for scaleY.
        assertEquals(1 - 24 * density / 480, container.getScaleX(), 1e-5);
        assertEquals(1 - 12 * density / 800, container.getScaleY(), 1e-5);
        assertEquals(800f, container.getPivotY(), 0f);
        // The child's scaleY is sx / sy, so its visible height shrinks by sx like its width: 0.95
        // / 0.985 ≈ 0.9645 at density 1.
        assertEquals(container.getScaleX() / container.getScaleY(), child.getScaleY(), 1e-5);
        assertTrue(holder.transitioning);

        animation.onEnd();
        assertEquals(5f, container.getTranslationY(), 0f);
        assertFalse(holder.transitioning);
    }

    @Test
    public void carryingTheBackOutCompletesTheTransitionAndADisabledOneLeavesTheViews() {
        ViewTransitionAnimation animation = animation(false);
        // No onStart here; the disabled animation receives full progress but leaves the scale at
        // 1.
        animation.onProgress(new AnimationProgress(1f));
        assertEquals(1f, container.getScaleX(), 0f);

        animation.onCancel();
        assertTrue(animation.transitionHolder.done);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, home.getVisibility());
    }
}
