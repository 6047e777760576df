/*
 * Two entry points for a row's taps; only handleClick reports whether the tap was acted on.
 */
package app.core;

import android.view.View;

/**
 * Click handling of a screen row.
 */
public interface ClickListener {
    void onClick(View view);

    /** Returns false when the click could not be handled. */
    boolean handleClick(View view);
}
