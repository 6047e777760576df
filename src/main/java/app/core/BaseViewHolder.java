/*
 * RecyclerView holder base that keeps its view's Context.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public BaseViewHolder(View view) {
        super(view);
        // Taken once from the view, so subclasses can read it without going through itemView.
        this.context = view.getContext();
    }

    /** The binder, content type and swipe/expand flags are taken by the subclasses that use them. */
    public BaseViewHolder(Binder binder, View view, int contentType, boolean swipeable, boolean showExpandButton) {
        // Only the view reaches this base; the other arguments stop here.
        this(view);
    }

    /** The holder's position in its adapter, -1 while it is bound to none. */
    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
