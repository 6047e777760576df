/*
 * A two-argument task whose fields depend on the constructor that built it. The slider form keeps
 * the item, adapter and icon view. The wallpaper form keeps the wallpaper info, adapter, holder
 * and, in view, a context. invoke handles mode 20 only: it loads the launcher's own application
 * icon, stores it on the slider item, sets iconLoaded, and shows the icon in the view. Every other
 * mode throws IllegalStateException when invoked.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import kotlin.jvm.functions.Function2;

/**
 * A row's load launched in a scope, by mode: 20 loads a scale slider row's icon (the launcher's
 * own, which the scale is previewed on) and shows it; 27 is a wallpaper card's thumbnail.
 */
public final class LaunchedTask implements Function2<Object, Object, Object> {
    public final Object item;
    public final Object adapter;
    public final Object view;
    public final Object holder;
    public final Object completion;
    public final int mode;

    public LaunchedTask(ScaleSliderItem item, SliderListAdapter adapter, ImageView view, Object completion, int mode) {
        this.item = item;
        this.adapter = adapter;
        this.view = view;
        this.holder = null;
        this.completion = completion;
        this.mode = mode;
    }

    public LaunchedTask(Context context, WallpaperInfo info, WallpaperListAdapter adapter, ContentViewHolder holder,
            Object completion, int mode) {
        this.item = info;
        this.adapter = adapter;
        // In the wallpaper form, view holds a Context, not an ImageView, and holder is set; the
        // slider form leaves holder null.
        this.view = context;
        this.holder = holder;
        this.completion = completion;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A wallpaper-form task with mode 27 also throws here, since only mode 20 is handled.
        if (mode != 20) throw new IllegalStateException("LaunchedTask mode " + mode);
        ScaleSliderItem slider = (ScaleSliderItem) item;
        ImageView icon = (ImageView) view;
        Context context = icon.getContext();
        // Given the app's own ApplicationInfo, getApplicationIcon returns its icon, or the
        // system's default icon if it has none. The load runs on whatever thread invokes the task,
        // and setImageDrawable then needs the main thread.
        slider.icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        slider.iconLoaded = true;
        icon.setImageDrawable(slider.icon);
        return kotlin.Unit.INSTANCE;
    }
}
