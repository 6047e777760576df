/*
 * Callback that receives a view's wrapped insets and returns those to pass on.
 */
package app.core;

import android.view.View;

/** Places a screen's views by the window insets and passes the insets on. */
public interface InsetsListener {
    SystemInsets onApplyWindowInsets(View view, SystemInsets insets);
}
