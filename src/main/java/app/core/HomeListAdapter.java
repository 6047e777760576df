package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.Process;
import android.os.UserHandle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;


import dralalio.launcher.R;

import java.util.Collections;
import java.util.List;

/** The home list: one row an app item, a tap starts the app for its user. */
public final class HomeListAdapter extends RawListAdapter {
    public final AppItems items;
    public List<AppEntry> shown = Collections.emptyList();

    public HomeListAdapter(Object host, AppItems items) {
        super(host);
        this.items = items;
    }

    /** A long click on a row opens its app's details. */
    public void setShown(List<AppEntry> shown) {
        this.shown = shown;
        handlers.clear();
        for (AppEntry entry : shown) {
            handlers.add(new LongClickHandler(entry, items, this, 0));
        }
        notifyDataSetChanged();
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThumbnailViewHolder holder = new ThumbnailViewHolder(null, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item, parent, false), false);
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(0, holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        AppEntry entry = shown.get(position);
        ((TextView) holder.itemView).setText(entry.label);
        holder.itemView.setOnClickListener(v -> launch(v.getContext(), entry));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public void launch(Context context, AppEntry entry) {
        UserHandle user = items.userOf(entry);
        if (Process.myUserHandle().equals(user)) {
            context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(entry.componentName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
        } else {
            context.getSystemService(LauncherApps.class).startMainActivity(entry.componentName(), user, null, null);
        }
    }
}
