/*
 * Adapter for the home app list. setShown reorders entries with recentFirst, then rebuilds the
 * inherited handlers list in the same order, so shown and handlers share indexes. Binding reads
 * shown for each row's label, icon and tap action. launch starts an app directly for this profile,
 * or through LauncherApps for another.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;


import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The home list: one row an app item, a tap starts the app for its user. */
public final class HomeListAdapter extends RawListAdapter {
    public final AppItems items;
    /**
     * Empty until the first setShown, so getItemCount starts at 0; setShown only replaces the list
     * and never edits it.
     */
    public List<AppEntry> shown = Collections.emptyList();

    public HomeListAdapter(Object host, AppItems items) {
        super(host);
        this.items = items;
    }

    /** A long click on a row opens its app's details. */
    public void setShown(List<AppEntry> shown) {
        this.shown = recentFirst(shown);
        // Cleared first so no handler outlives its entry; row i then gets handler i.
        handlers.clear();
        for (AppEntry entry : this.shown) {
            handlers.add(new LongClickHandler(entry, items, this, 0));
        }
        // A full refresh: every visible row rebinds, with no diffing.
        notifyDataSetChanged();
    }

    /** The apps RecentUsageTracker ranks as recently used come first, in its order; the others keep theirs. */
    public List<AppEntry> recentFirst(List<AppEntry> shown) {
        // The graph builds the database anew for each request: closed once the ranks are read.
        Database database = (Database) ServiceLocator.getInstance().scopeRegistry.rootScope.get(Database.class);
        List<Object> recent;
        try {
            // Read inside try so the database closes even if the tracker throws.
            recent = new RecentUsageTracker(database, new DefaultDisplayAdapter(items)).entries;
        } finally {
            database.close();
        }
        List<AppEntry> ordered = new ArrayList<>();
        // Example: shown [A, B, C] with recent [C, A] gives [C, A, B]. The contains check keeps an
        // entry from appearing twice when two recent items share its key.
        for (Object app : recent) {
            for (AppEntry entry : shown) {
                if (new InstalledAppAction(entry).itemKey.equals(((AccountAction) app).itemKey) && !ordered.contains(entry)) {
                    ordered.add(entry);
                }
            }
        }
        for (AppEntry entry : shown) {
            if (!ordered.contains(entry)) {
                ordered.add(entry);
            }
        }
        return ordered;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThumbnailViewHolder holder = new ThumbnailViewHolder(null, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item, parent, false), false);
        // Set once per holder rather than on each bind; the listener gets the holder and this
        // adapter, not an entry.
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(0, holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        AppEntry entry = shown.get(position);
        ((TextView) holder.itemView).setText(entry.label);
        showIcon((TextView) holder.itemView, entry);
        // Replaced on every bind, so a recycled view launches the entry it now shows.
        holder.itemView.setOnClickListener(v -> launch(v.getContext(), entry));
    }

    /**
     * The row's icon: the themed icon provider's, reshaped to the chosen icon shape, from the app's own icon that
     * LauncherIconTask loads for an icon request (none: the provider's fallback colour).
     */
    public void showIcon(TextView row, AppEntry entry) {
        Context context = row.getContext();
        LauncherHolder launcher = new LauncherHolder(new LauncherService(context.getSystemService(LauncherApps.class)));
        DensityIconProvider provider = new DensityIconProvider(null, null, null, context.getResources().getDisplayMetrics().densityDpi);
        ComponentInfo owner = (request, mode) -> new LauncherIconTask(launcher, request.source, provider, mode).get();
        IconRequest request = new IconRequest(new ComponentHolder(new ComponentKey(entry.componentName(), items.userOf(entry))));
        try {
            // runBlocking waits on this thread until the icon resolves, so the row is finished
            // before bind returns.
            Drawable own = (Drawable) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, IconRequestLambdaKt.requestIcon(request, owner, 0));
            Injector graph = ServiceLocator.getInstance().scopeRegistry.rootScope;
            ClickEvent item = new ClickEvent();
            item.userInfo = new UserInfo(items.userOf(entry));
            Object icon = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ((ThemedIconProvider) graph.get(ThemedIconProvider.class))
                    .loadIcon(context, item, null, ((IconShapePreferences) graph.get(IconShapePreferences.class)).getIconShape(), () -> own, false, c));
            // Anything other than BitmapIcon is cast to FallbackIcon and drawn as a flat colour.
            Drawable shown = icon instanceof BitmapIcon ? new BitmapDrawable(context.getResources(), ((BitmapIcon) icon).bitmap)
                    : new ColorDrawable(((FallbackIcon) icon).color);
            int size = ((DisplayMetricsProvider) graph.get(DisplayMetricsProvider.class)).getIconSize();
            // setCompoundDrawablesRelative uses the drawable's existing bounds, so they are first
            // set to a square of the configured icon size.
            shown.setBounds(0, 0, size, size);
            row.setCompoundDrawablesRelative(shown, null, null, null);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for code further up the stack; the row is left as it
            // was.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** An app removed since the list last synced is told of, as the rate link does, rather than ending the launcher. */
    public void launch(Context context, AppEntry entry) {
        UserHandle user = items.userOf(entry);
        try {
            // An entry of this process's own user gets a plain launcher intent; another profile's
            // entry goes through LauncherApps.
            if (Process.myUserHandle().equals(user)) {
                // NEW_TASK lets a non-activity context start it; RESET_TASK_IF_NEEDED resets an
                // existing task as home-screen launches usually do.
                context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setComponent(entry.componentName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
            } else {
                context.getSystemService(LauncherApps.class).startMainActivity(entry.componentName(), user, null, null);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
