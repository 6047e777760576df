/*
 * A RecyclerView adapter that shows one scale slider row per item. All rows share the preferences
 * the sliders write into. Each view holder is built with this adapter as its host, and the row
 * count always equals the list size.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.List;

/** The scale slider rows of a settings screen; a moved slider stores its percent. */
public final class SliderListAdapter extends RecyclerView.Adapter<ContentViewHolder> implements ViewHolderHost {
    public final SharedPreferences prefs;
    public final List<ScaleSliderItem> items;
    /** Where the rows' icons load. */
    public final TaskScope scope;

    public SliderListAdapter(SharedPreferences prefs, List<ScaleSliderItem> items, TaskScope scope) {
        this.prefs = prefs;
        this.items = items;
        this.scope = scope;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing true would
        // attach it twice and throw.
        return new ContentViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_scale_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        // Gives the holder the item at this position, so a recycled holder always shows its
        // current row.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows the list as given. If the list changes, the adapter must be notified,
        // or RecyclerView may show stale rows or throw.
        return items.size();
    }
}
