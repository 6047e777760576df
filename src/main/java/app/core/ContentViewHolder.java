/*
 * List-item holder shared by two lists, a scale-slider list and a wallpaper list; the constructor
 * used fixes mode, and bind branches on it. The same fields hold different kinds of object per
 * mode: secondaryText is a text view or a task scope, payload the scrim view or the bound slider
 * item, and loadJob the card view or an icon-load job. Wallpaper binding starts a task on the
 * holder's own scope and styles the text, scrim, card and warning icon from colors the adapter
 * resolves. Slider binding maps the item's percent onto seek bar steps and loads its icon in the
 * adapter's scope, cancelling any earlier load first.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import com.google.android.material.card.MaterialCardView;

import de.Maxr1998.modernpreferences.views.ModernSeekBar;

public final class ContentViewHolder extends BindableViewHolder {
    /**
     * Set by each constructor and never changed; bind casts the other fields by this value, so a
     * holder reaching the wrong branch fails with a ClassCastException.
     */
    public final int mode;
    public final Object secondaryText;
    public final ViewHolderHost item;
    public final TextView headerText;
    public final ImageView iconView;
    public final View accessoryView;
    /**
     * Written by bind in slider mode; fixed at construction in wallpaper mode.
     */
    public Object payload;
    /**
     * In slider mode this is null whenever no icon load is pending.
     */
    public Object loadJob;

    @Override
    public void bind(ListItem model) {
        switch (this.mode) {
            case 1:
                WallpaperListItem wallpaperItem = (WallpaperListItem) model;
                View itemView = this.itemView;
                Context context = itemView.getContext();
                WallpaperInfo wallpaperInfo = wallpaperItem.info;
                // The launched task gets the context, wallpaper info, adapter and this holder; its
                // job is not kept, because loadJob already holds the card in this mode.
                Coroutines.launch(
                        (TaskScope) this.secondaryText,
                        null,
                        0,
                        new LaunchedTask(
                                context,
                                wallpaperInfo,
                                (WallpaperListAdapter) this.item,
                                this,
                                null,
                                27),
                        3);
                ItemColors colorsRes = WallpaperListAdapter.resolveColors(
                        (WallpaperListAdapter) this.item,
                        context);
                int textColor = colorsRes.textColor;
                TextView titleView = this.headerText;
                titleView.setTextColor(textColor);
                Resources resources = itemView.getResources();
                // Shadow radius and offset come from integer resources and are used as pixel
                // floats, with no horizontal offset.
                float shadowRadius = resources.getInteger(R.integer.shadow_radius);
                float shadowDy = resources.getInteger(R.integer.shadow_dy);
                int shadowColor = colorsRes.shadowColor;
                titleView.setShadowLayer(shadowRadius, 0.0f, shadowDy, shadowColor);
                View scrimView = (View) this.payload;
                scrimView.setBackground(ScrimDrawables.create(shadowColor, 80));
                MaterialCardView cardView = (MaterialCardView) this.loadJob;
                cardView.setRippleColor(
                        ColorStateList.valueOf(colorsRes.rippleColor));
                cardView.setBackgroundTintList(
                        ColorStateList.valueOf(colorsRes.backgroundColor));
                // The no-connection icon is tinted with the resolved icon tint before it is placed
                // in the accessory view.
                Drawable warningDrawable = context.getDrawable(
                        R.drawable.ic_ip_act_no_internet_connection);
                DrawableTinting.tint(warningDrawable,
                        colorsRes.iconTint);
                ImageView warningView = (ImageView) this.accessoryView;
                warningView.setImageDrawable(warningDrawable);
                // The warning icon starts hidden on every bind.
                warningView.setVisibility(View.GONE);
                titleView.setText(wallpaperInfo.name);
                break;
            default:
                ScaleSliderItem sliderItem = (ScaleSliderItem) model;
                ModernSeekBar seekBar = (ModernSeekBar) this.accessoryView;
                this.payload = sliderItem;
                this.headerText.setText(sliderItem.title);
                ((TextView) this.secondaryText).setVisibility(View.GONE);
                // Slider steps map to a scale of 70..150 in steps of 10
                seekBar.setMax((150 - 70) / 10);
                // Worked example: scalePercent 120 gives (120 - 70) / 10 = 5; integer division
                // drops the remainder, so 125 also gives 5. The maximum is 8 and the default mark
                // 3 stands for 100.
                seekBar.setProgress((sliderItem.scalePercent - 70) / 10);
                seekBar.setDefault((100 - 70) / 10);
                AppCompatImageView iconView = (AppCompatImageView) this.iconView;
                // findViewById returns null when the layout has no icon view; then no icon work is
                // done at all.
                if (iconView != null) {
                    TaskJob currentJob = (BaseTaskJob) this.loadJob;
                    if (currentJob != null) {
                        // Stops a load started by an earlier bind of this holder, so that job
                        // cannot keep working for the item bound before.
                        currentJob.cancel(null);
                    }
                    this.loadJob = null;
                    // This undoes any earlier hiding of the icon.
                    iconView.setVisibility(View.VISIBLE);
                    if (sliderItem.iconLoaded) {
                        iconView.setImageDrawable(sliderItem.icon);
                    } else {
                        // The old image is cleared while the new icon loads; the job is stored in
                        // loadJob so the next bind can cancel it.
                        iconView.setImageDrawable(null);
                        SliderListAdapter adapterItem = (SliderListAdapter) this.item;
                        this.loadJob = Coroutines.launch(
                                adapterItem.scope, null, 0,
                                new LaunchedTask(
                                        sliderItem, adapterItem, iconView, null, 20),
                                3);
                    }
                }
                break;
        }
    }

    /**
     * The seek bar listener is built from the adapter, the root view and this holder, so slider
     * moves can be tied back to the item held in payload.
     */
    public ContentViewHolder(SliderListAdapter adapterItem, View view) {
        super(view);
        this.mode = 0;
        this.item = adapterItem;
        this.headerText = (TextView) view.findViewById(R.id.header_text_view);
        this.secondaryText = (TextView) view.findViewById(R.id.secondary_text_view);
        this.iconView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
        this.accessoryView = (ModernSeekBar) view.findViewById(R.id.slider);
        ((SeekBar) this.accessoryView).setOnSeekBarChangeListener(
                new SliderChangeListener(adapterItem, view, this));
    }

    /**
     * Each wallpaper holder gets its own main scope, and the root view itself is the card whose
     * ripple and tint bind sets.
     */
    public ContentViewHolder(WallpaperListAdapter adapterItem, View view) {
        super(view);
        this.mode = 1;
        this.item = adapterItem;
        this.secondaryText = Scopes.newMainScope();
        this.iconView = (ImageView) view.findViewById(R.id.wallpaper_thumbnail);
        this.accessoryView = (ImageView) view.findViewById(R.id.info_icon);
        this.headerText = (TextView) view.findViewById(R.id.wallpaper_name);
        this.payload = view.findViewById(R.id.scrim_view);
        this.loadJob = (MaterialCardView) view;
    }
}
