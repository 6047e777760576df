/*
 * Fills a sheet with one radio tile per wallpaper color, each showing the color and its hex code.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;
import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperColorPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The sheet that picks which wallpaper color the palette is built from; the current one is checked. */
public final class PaletteDialog implements Function1<Object, Object> {
    public final WallpaperColorPalette colors;
    public final ThemeViewModel themes;
    public final int colorIndex;
    public final PaletteSelectionJob onSelect;

    public PaletteDialog(WallpaperColorPalette colors, ThemeViewModel themes, int colorIndex, PaletteSelectionJob onSelect) {
        this.colors = colors;
        this.themes = themes;
        this.colorIndex = colorIndex;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object dialog) {
        DialogBuilder sheet = (DialogBuilder) dialog;
        sheet.setTitle(sheet.context.getText(R.string.menu_wallpaper_colors), null);
        for (int i = 0; i < colors.colors.length; i++) {
            // Copies made on each pass, so each lambda captures its own index and color rather
            // than the loop variable.
            int index = i;
            int color = colors.colors[i];
            TripleFunction swatch = (holder, view, completion) -> new ColorDrawable(color);
            // Picking a tile hands that tile's index to onSelect.
            TripleFunction pick = (holder, view, completion) -> onSelect.invoke(index, completion);
            // color & 0xFFFFFF drops the alpha and %06X pads to six uppercase hex digits, so
            // 0xFF00A0FF becomes "#00A0FF"; a tile is checked only when i equals colorIndex, so an
            // out-of-range index checks none.
            DialogBuilders.addRadioTile(sheet, i, String.format("#%06X", color & 0xFFFFFF), null, swatch, pick, i == colorIndex, 0);
        }
        return Unit.INSTANCE;
    }
}
