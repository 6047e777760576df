package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** The wallpaper collection's rows: the header, the wallpapers (or an error row), the footer. */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Object host;
    public final List<Object> items = new ArrayList<>();

    public WallpaperAdapter(Context context, Object host) {
        this.context = context;
        this.host = host;
    }

    /** The middle part is the wallpapers, or an ErrorType when the first part holds an error row. */
    public void submitItems(List<?> header, Object wallpapers, List<?> footer) {
        items.clear();
        items.addAll(header);
        if (wallpapers instanceof List) {
            items.addAll((List<?>) wallpapers);
        }
        items.addAll(footer);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = ResourceUtils.getDimen(context, R.dimen.material8);
        view.setPadding(padding, padding * 3, padding, padding * 3);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        Object item = items.get(position);
        view.setOnClickListener(null);
        if (item instanceof WallpaperInfo) {
            view.setText(((WallpaperInfo) item).name);
        } else if (item instanceof ErrorItem) {
            view.setText(((ErrorItem) item).action.message());
        } else if (item instanceof HeaderItem) {
            view.setText(R.string.wallpapers_pick_own_image);
            view.setOnClickListener(v -> ((Function0) ((HeaderItem) item).action).invoke());
        } else {
            view.setText(R.string.wallpapers_back_to_top);
            view.setOnClickListener(v -> ((Function0) ((FooterItem) item).action).invoke());
        }
    }
}
