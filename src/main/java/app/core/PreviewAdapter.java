/*
 * Keeps a LinearLayout of tag labels in step with the latest tag list and owns the scrollbar's
 * PreviewListAdapter. setData swaps the old labels for one freshly inflated label per tag, then
 * reapplies the stored hide flag, so the visibility choice survives reloads.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.preview.PreviewScrollbarView;

import java.util.ArrayList;
import java.util.List;

/** Fills the preview list with one label per tag below the thumbnail, and puts its scrollbar on the scrollbar view. */
public final class PreviewAdapter {
    public final Inflaters inflaters;
    public final LinearLayout list;
    public final LayoutInflater inflater;
    public final PreviewListAdapter listAdapter;
    public final ArrayList<ColorItem> items = new ArrayList<>();
    public boolean hideLabels;

    public PreviewAdapter(Inflaters inflaters, PreviewScrollbarView scrollbarView, LinearLayout list, LayoutInflater inflater) {
        this.inflaters = inflaters;
        this.list = list;
        this.inflater = inflater;
        // The adapter keeps the scrollbar view so it can invalidate it when colours change, and
        // the view is handed the adapter to draw.
        this.listAdapter = new PreviewListAdapter(scrollbarView);
        scrollbarView.setScrollbar(listAdapter);
    }

    public void setData(List<String> tags) {
        // Only views this adapter added are removed; any other children of the list stay.
        for (ColorItem item : items) {
            list.removeView(item.color);
        }
        items.clear();
        for (String tag : tags) {
            // attachToRoot is false, so the label gets the list's layout params but must be added
            // explicitly on the next lines.
            TextView label = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, list, false);
            label.setText(tag);
            list.addView(label);
            items.add(new ColorItem(tag, label));
        }
        // New labels start visible, so the saved flag has to be applied after they exist.
        setHideLabels(hideLabels);
    }

    /** Hidden labels keep their place, as the home list's do. */
    public void setHideLabels(boolean hide) {
        hideLabels = hide;
        for (ColorItem item : items) {
            item.color.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
