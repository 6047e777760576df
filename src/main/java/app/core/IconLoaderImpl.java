/*
 * An abstract IconLoader that adds two lower-level operations: a suspending load by component key
 * and options, and turning a drawable into a bitmap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import kotlin.coroutines.Continuation;

/** The icon loader behind IconLoader with its full-argument loads; no first-commit class builds one. */
public abstract class IconLoaderImpl implements IconLoader {
    /**
     * A Kotlin suspend function seen from Java: it takes the continuation last and returns either
     * the result or the COROUTINE_SUSPENDED marker.
     */
    public abstract Object loadIconInternal(ComponentKey component, Factory options, IconOptions iconOptions, Object user, AvatarShape shape, boolean hi, boolean themed, boolean badged, Continuation cont);

    public abstract Bitmap loadBitmap(Drawable drawable, UserHandle user, boolean adaptive, AvatarShape shape, boolean badged);
}
