/*
 * Drives a shrink-and-slide effect on a container. While enabled, each progress step scales the
 * container around its bottom edge, shifts it down and counter-scales its children, and onEnd puts
 * back the translationY saved when the effect began. Cancel marks the holder done and finishes the
 * transition instead. The enabled flag is read once, at construction.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

public final class ViewTransitionAnimation extends AnimationBase {
    public final AppStartupBase transitionHolder;
    public final TransitionViewHolder viewHolder;
    public final PathInterpolator interpolator;
    public final boolean enabled;
    public Float savedTranslationY;

    public ViewTransitionAnimation(AppStartupBase appStartupBase, TransitionViewHolder transitionViewHolder) {
        super(true);
        this.transitionHolder = appStartupBase;
        this.viewHolder = transitionViewHolder;
        // The control points (0,0) and (0,1) give a curve that rises quickly and then flattens
        // toward the end.
        this.interpolator = new PathInterpolator(0, 0, 0, 1);
        this.enabled = appStartupBase.isEnabled();
    }

    @Override
    public final void onCancel() {
        this.transitionHolder.done = true;
        TransitionViewBase viewBase = this.viewHolder;
        SignInUtils.finishTransition(viewBase.target, viewBase.source, true, null, 4);
    }

    @Override
    public final void onEnd() {
        if (this.enabled) {
            Float f = this.savedTranslationY;
            if (f != null) {
                this.viewHolder.container.setTranslationY(f.floatValue());
            }
            this.savedTranslationY = null;
            this.viewHolder.transitioning = false;
        }
    }

    @Override
    public final void onProgress(AnimationProgress animationProgress) {
        float width;
        float height;
        float resDensity;
        TransitionViewHolder transitionViewHolder = this.viewHolder;
        ViewContext viewContext = transitionViewHolder.context;
        ViewGroup viewGroup = transitionViewHolder.container;
        if (this.enabled) {
            Float f2 = this.savedTranslationY;
            // The starting translation is also captured here, in case progress arrives before
            // onStart has run.
            if (f2 == null) {
                f2 = Float.valueOf(transitionViewHolder.container.getTranslationY());
                this.savedTranslationY = f2;
                transitionViewHolder.transitioning = true;
            }
            float interpolation = this.interpolator.getInterpolation(animationProgress.fraction);
            width = viewGroup.getWidth();
            height = viewGroup.getHeight();
            // A container with zero size returns early, which keeps the divisions below from
            // dividing by zero.
            if (width <= 0.0f) {
                return;
            }
            if (height <= 0.0f) {
                return;
            }
            resDensity = viewContext.getResources().getDisplayMetrics().density;
            float resDensity3 = viewContext.getResources().getDisplayMetrics().density * 12.0f;
            // The offsets are 24dp of the width and 12dp of the height, given as fractions: with
            // density 2 and width 480, the horizontal fraction passed in is 48/480 = 0.1.
            float lerp = SignInUtils.lerp((resDensity * 24.0f) / width, 0.0f, interpolation, 0.0f);
            float lerp2 = SignInUtils.lerp(resDensity3 / height, 0.0f, interpolation, 0.0f);
            float f4 = 1 - lerp;
            float f5 = 1 - lerp2;
            viewGroup.setScaleX(f4);
            viewGroup.setPivotY(height);
            viewGroup.setScaleY(f5);
            // The extra translation is twice the vertical shrink fraction times the height, added
            // to the saved value.
            viewGroup.setTranslationY((height * 2.0f * lerp2) + f2.floatValue());
            int childCount = viewGroup.getChildCount();
            int i = 0;
            while (i < childCount) {
                View childAt = viewGroup.getChildAt(i);
                childAt.setPivotY(-childAt.getTop());
                // Dividing by the container's vertical scale makes each child's net vertical scale
                // equal the horizontal one: with 0.9 and 0.95 a child gets about 0.947, and 0.95 ×
                // 0.947 ≈ 0.9. A pivot of minus top anchors the child at the container's top.
                childAt.setScaleY(f5 == 0.0f ? 1.0f : f4 / f5);
                i++;
            }
        }
    }

    @Override
    public final void onStart() {
        if (this.enabled) {
            this.savedTranslationY = Float.valueOf(this.viewHolder.container.getTranslationY());
            this.viewHolder.transitioning = true;
        }
    }
}
