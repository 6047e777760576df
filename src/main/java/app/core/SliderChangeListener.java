/*
 * Listens to one scale slider row and writes its value to the adapter's preferences under the key
 * of the row's item.
 */
package app.core;

import android.view.View;
import android.widget.SeekBar;

/** Stores the percent a scale slider is moved to: step n is 70 + 10 n. */
public final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SliderListAdapter adapter;
    public final View view;
    public final ContentViewHolder holder;

    public SliderChangeListener(SliderListAdapter adapter, View view, ContentViewHolder holder) {
        this.adapter = adapter;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code, such as setting the bound value, are ignored, so binding a row
        // never rewrites the stored percent.
        if (!fromUser) return;
        ScaleSliderItem item = (ScaleSliderItem) holder.payload;
        // Example: progress 3 gives 70 + 30 = 100 and progress 0 gives 70. The item is read from
        // the holder on every change, so a recycled row writes its current item's key. The payload
        // must be a ScaleSliderItem.
        adapter.prefs.edit().putInt(item.key, 70 + progress * 10).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
