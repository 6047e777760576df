/*
 * A view holder that keeps its view's Context and, when bindOnCreate is true, lets the binder bind
 * itself at construction; isPlaceholder reports whether it is the placeholder subtype.
 */
package app.core;

import android.content.Context;
import android.view.View;

public class ThumbnailViewHolder extends BaseViewHolder {
    public static final ThumbnailCompanion Companion = new ThumbnailCompanion();

    public final Context context;

    public ThumbnailViewHolder(ViewBinder binder, View view, boolean bindOnCreate) {
        super(view);

        this.context = view.getContext();
        // With bindOnCreate false, neither bind step runs here; otherwise bindFirst always runs
        // before bindSecond.
        if (bindOnCreate) {
            binder.bindFirst(this, view);
            binder.bindSecond(this, view);
        }
    }

    public boolean isPlaceholder() {
        return this instanceof PlaceholderViewHolder;
    }

    @Override
    public String toString() {
        return "Vh()";
    }
}
