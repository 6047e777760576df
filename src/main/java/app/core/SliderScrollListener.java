/*
 * Forwards each scroll change in the observed view tree to one no-argument call on the held Slider
 * and adds no checks of its own.
 */
package app.core;

import android.view.ViewTreeObserver;

import com.google.android.material.slider.Slider;

public final class SliderScrollListener implements ViewTreeObserver.OnScrollChangedListener
{
    public final Slider slider;

    public SliderScrollListener(Slider slider)
    {
        this.slider = slider;
    }

    @Override
    public final void onScrollChanged()
    {
        slider.G7awYFYf0QHPN6XnwtX6nid67hy();
    }
}
