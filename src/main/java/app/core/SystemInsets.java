/*
 * Wraps one view's window insets so callers can pass them around as a single value.
 */
package app.core;

import androidx.core.view.WindowInsetsCompat;

/** A view's window insets; impl answers getInsets(typeMask). */
public final class SystemInsets {
    public final WindowInsetsCompat impl;

    public SystemInsets(WindowInsetsCompat impl) {
        this.impl = impl;
    }
}
