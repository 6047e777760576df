/*
 * A coroutine block for one switch row. It resolves the row's icon resource, caches the drawable
 * on the item and shows it in the row's ImageView.
 */
package app.core;

import android.widget.ImageView;

import kotlin.jvm.functions.Function2;

/** Loads a switch row's icon, a drawable resource, and shows it (mode 19); a row without one shows none. */
public final class IconLoadTask implements Function2<Object, Object, Object> {
    public final ToggleItem item;
    public final RowAdapter adapter;
    public final ImageView view;
    public final Object completion;
    public final int mode;

    public IconLoadTask(ToggleItem item, RowAdapter adapter, ImageView view, Object completion, int mode) {
        this.item = item;
        this.adapter = adapter;
        this.view = view;
        this.completion = completion;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Only mode 19 has a body; any other value throws at once.
        if (mode != 19) throw new IllegalStateException("IconLoadTask mode " + mode);
        // No icon leaves the view untouched, neither cleared nor set.
        if (item.icon == null) return kotlin.Unit.INSTANCE;
        // The cast requires icon to hold an Integer resource id; an unknown id makes getDrawable
        // throw Resources.NotFoundException.
        item.drawable = view.getContext().getDrawable((Integer) item.icon);
        item.hasDrawable = true;
        view.setImageDrawable(item.drawable);
        return kotlin.Unit.INSTANCE;
    }
}
