/*
 * Wraps a Context as a ContextWrapper, so every Context call goes on to base, and adds an integer
 * kind tag.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/** The application context as a component source; kind says which component asks for it. */
public final class ContextSource extends ContextWrapper {
    public final int kind;

    public ContextSource(Context base, int kind) {
        super(base);
        this.kind = kind;
    }

    public ContextSource(Context base) {
        // Without a kind, the tag is 0.
        this(base, 0);
    }
}
