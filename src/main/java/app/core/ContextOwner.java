package app.core;

import android.content.Context;

/** Something that carries the context its work runs in. */
public class ContextOwner {
    public final Context context;

    public ContextOwner(Context context) {
        this.context = context;
    }
}
