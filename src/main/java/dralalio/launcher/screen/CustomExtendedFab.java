/*
 * Subclasses the Material extended floating action button without changes; the two-argument
 * constructor lets layouts inflate it with their XML attributes.
 */
package dralalio.launcher.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** The launcher's extended floating action button, as its layouts name it. */
public class CustomExtendedFab extends ExtendedFloatingActionButton {
    public CustomExtendedFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
