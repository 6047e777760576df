/*
 * A bottom-sheet dialog builder whose loadIcon passes a drawable resource id to the builder's
 * drawable method and returns the result.
 */
package b;

import android.content.Context;

import app.core.DialogBuilder;
import app.core.TripleFunction;

/** A bottom-sheet DialogBuilder under the name ChangeEvent fills. */
public final class IconPackRepository extends DialogBuilder {
    public IconPackRepository(Context context) {
        super(context);
    }

    public TripleFunction loadIcon(int drawableRes) {
        return drawable(drawableRes);
    }
}
