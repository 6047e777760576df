/*
 * A ContextWrapper that adds nothing, so every call goes to the base context.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/** The context a transition's views are shown in. */
public final class ViewContext extends ContextWrapper {
    public ViewContext(Context base) {
        super(base);
    }
}
