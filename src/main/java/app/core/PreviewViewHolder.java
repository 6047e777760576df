/*
 * Shows the current time in a TextView and styles it by the config's mode: bind sets the text and
 * size, setColors sets the colour and shadow, and attach sets the themed background. Each method
 * reads the mode from the config passed in, not from the mode field.
 */
package app.core;

import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import java.util.Date;

/** The home preview's thumbnail: the at-a-glance clock as the preview mode draws it. */
public final class PreviewViewHolder {
    public final TextView view;
    public final int mode;

    public PreviewViewHolder(TextView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    /** Shows the time, sized from the launcher's icon size (large clock in mode 0, one line in mode 1). */
    public void bind(PreviewConfig config, Tagger tagger, PaletteRef paletteRef) {
        // The format follows the device's 12 or 24 hour setting at bind time; the text does not
        // refresh on its own.
        view.setText(DateFormat.getTimeFormat(view.getContext()).format(new Date()));
        // With an icon size of 48 px, mode 0 gives 48 px text and any other mode gives 24 px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.getMode() == 0 ? tagger.getIconSize() : tagger.getIconSize() / 2f);
    }

    public void setColors(ColorScheme scheme, PreviewConfig config) {
        view.setTextColor(scheme.textColor);
        // Mode 0 gets a shadow blur radius of 4, any other mode 2; both are offset 1 pixel down.
        view.setShadowLayer(config.getMode() == 0 ? 4f : 2f, 0f, 1f, scheme.shadowColor);
    }

    /** The thumbnail sits on the palette-themed background. */
    public void attach(ContextThemeWrapper themedContext, PaletteRef paletteRef, PreviewConfig config) {
        view.setBackgroundColor(AttrResolver.resolveColor(themedContext, android.R.attr.colorBackground));
    }
}
