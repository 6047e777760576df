/*
 * A static factory for PreviewViewHolder; each accepted mode gets a fresh TextView on the parent's
 * context.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/** Makes the home preview's holder for a preview mode. */
public interface ThumbnailFactory {
    /** The holder for mode 0 (large clock) or 1 (one-line clock); null for a mode the preview has no holder for. */
    static PreviewViewHolder create(int mode, ViewGroup parent, LayoutInflater inflater, boolean attach) {
        if (mode != 0 && mode != 1) {
            return null;
        }
        TextView view = new TextView(parent.getContext());
        // With attach false the view has no parent, and the caller must add it.
        if (attach) {
            parent.addView(view);
        }
        return new PreviewViewHolder(view, mode);
    }
}
