/*
 * A RecyclerView adapter that shows every row as a centred TextView and tells the row kinds apart
 * only at bind time. submitItems rebuilds the flat items list from three parts and redraws the
 * whole list, and onBindViewHolder sets each row's text and click action by the item's type. A
 * wallpaper tap goes to expand, which enlarges it on the hosting WallpaperCollectionActivity, so
 * host must be that activity for wallpaper rows.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.theming.editor.ThemeEditorActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** The wallpaper collection's rows: the header, the wallpapers (or an error row), the footer. */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Object host;
    /**
     * The flat row list that every bind reads; submitItems fills it.
     */
    public final List<Object> items = new ArrayList<>();

    public WallpaperAdapter(Context context, Object host) {
        this.context = context;
        this.host = host;
    }

    /** The middle part is the wallpapers, or an ErrorType when the first part holds an error row. */
    public void submitItems(List<?> header, Object wallpapers, List<?> footer) {
        // Clearing first makes each call replace the rows. With an ErrorType as the middle part,
        // only the header and footer rows remain: two header rows and one footer row give three
        // items.
        items.clear();
        items.addAll(header);
        if (wallpapers instanceof List) {
            items.addAll((List<?>) wallpapers);
        }
        items.addAll(footer);
        // With no per-item diff kept, every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same kind of TextView, so one holder fits every row.
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = ResourceUtils.getDimen(context, R.dimen.material8);
        // Vertical padding is three times the side padding: a dimension of 16 px gives 16 on each
        // side and 48 above and below.
        view.setPadding(padding, padding * 3, padding, padding * 3);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        Object item = items.get(position);
        // Holders are reused, so the old listener is cleared first; otherwise an error row would
        // keep the previous row's click action.
        view.setOnClickListener(null);
        if (item instanceof WallpaperInfo) {
            view.setText(((WallpaperInfo) item).name);
            view.setOnClickListener(v -> expand((WallpaperCollectionActivity) host, (WallpaperInfo) item));
        } else if (item instanceof ErrorItem) {
            // Error rows show their action's message and stay unclickable.
            view.setText(((ErrorItem) item).action.message());
        } else if (item instanceof HeaderItem) {
            view.setText(R.string.wallpapers_pick_own_image);
            // The header's action runs as a no-argument function when tapped.
            view.setOnClickListener(v -> ((Function0) ((HeaderItem) item).action).invoke());
        } else {
            view.setText(R.string.wallpapers_back_to_top);
            // Every remaining item is treated as a FooterItem, whose action must be a Function0.
            view.setOnClickListener(v -> ((Function0) ((FooterItem) item).action).invoke());
        }
    }

    /**
     * The tapped wallpaper fills the list until back closes it (CollectionCallback 0); a tap on it goes on to the
     * theme editor, as an own image does, to start a new theme with it.
     */
    private static void expand(WallpaperCollectionActivity activity, WallpaperInfo wallpaper) {
        ImageView expanded = activity.expandedWallpaper;
        // A plain placeholder colour fills the image; this method loads no picture.
        expanded.setImageDrawable(new ColorDrawable(activity.getColor(R.color.wallpaper_placeholder)));
        // The wallpaper's name becomes the image's accessibility description.
        expanded.setContentDescription(wallpaper.name);
        // The enlarged wallpaper's tap opens the theme editor with its id under arg_wallpaper_id,
        // sliding the editor in from the bottom and the collection out at the top.
        expanded.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, ThemeEditorActivity.class).putExtra("arg_wallpaper_id", wallpaper.id),
                ActivityOptionsApi.toBundle(ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_bottom, R.anim.slide_out_top))));
        expanded.setVisibility(View.VISIBLE);
        activity.setWallpaperExpanded(true);
        // With the callback enabled, the next back press goes to it instead of to the activity's
        // default handling; setWallpaperExpanded records the state for it.
        activity.getBackCallback().setEnabled(true);
    }
}
