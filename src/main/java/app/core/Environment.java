/*
 * resolve takes no arguments, so an implementation must carry whatever it needs itself.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** Where an item's icon comes from when no loader or resource gives one; null when it has none. */
public interface Environment {
    Drawable resolve();
}
