// Stand-in for Material Components' FloatingToolbarLayout (material 1.13), whose resources Debian's aapt can't
// link: a FrameLayout, as the real one is, with nothing of its own that the launcher calls.
package com.google.android.material.floatingtoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingToolbarLayout extends FrameLayout {
    public FloatingToolbarLayout(Context context) {
        super(context);
    }

    /**
     * The attributes reach only FrameLayout here, while the real class also reads its own styling
     * from them.
     */
    public FloatingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
