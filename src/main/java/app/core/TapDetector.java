/*
 * Keeps what a scrollbar double-tap check needs: the touch slop, the settings, the navigator, the
 * scope, and the time and position of the last down event.
 */
package app.core;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlinx.coroutines.CoroutineScope;

/** The last tap on the scrollbar, to find a double tap at one spot. */
public final class TapDetector {
    public final Context context;
    public final float touchSlop;
    public final LockScreenState settings;
    public final AreaNavigator navigator;
    public final CoroutineScope view;
    /**
     * These three fields have no initial value, so they hold zero until code records a tap.
     */
    public long downTime;
    public float downX;
    public float downY;

    public TapDetector(Context context, LockScreenState settings, AreaNavigator navigator, CoroutineScope view) {
        this.context = context;
        // Read once here, in pixels scaled to the context's density, so a later density change
        // does not update it.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.settings = settings;
        this.navigator = navigator;
        this.view = view;
    }
}
