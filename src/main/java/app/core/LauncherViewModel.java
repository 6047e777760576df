/*
 * Holds the launcher menu's state and the objects it uses, and turns a tapped wallpaper color into
 * the selected palette. The wallpaper's colors must already be in uiState.dataRef before
 * selectColor runs. The result is published through uiState.selectedPalette for anyone collecting
 * that flow. setMenuOpen shows or removes the menu panel directly.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import dralalio.launcher.theming.ColorPalette;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The launcher menu's state and parts: the screen starter, the home texts (itemRef), the theme
 * dialogs (themeRef), the global settings sheet (tintRef), the wallpaper's colors and the palette
 * selected from them.
 */
public final class LauncherViewModel {
    public final ActivityStarter launcher;
    public final Object itemRef;
    public final Lazy<Object> themeRef;
    public final Object tintRef;
    private final CoroutineScope scope;
    private final View menuPanel;
    /**
     * Created once with the model, so every caller of getUiState sees the same two slots.
     */
    private final MenuState uiState = new MenuState();

    public LauncherViewModel(ActivityStarter launcher, CoroutineScope scope, View menuPanel, Object itemRef,
            Lazy<Object> themeRef, Object tintRef) {
        this.launcher = launcher;
        this.scope = scope;
        this.menuPanel = menuPanel;
        this.itemRef = itemRef;
        this.themeRef = themeRef;
        this.tintRef = tintRef;
    }

    public void setMenuOpen(boolean open) {
        // GONE rather than INVISIBLE, so the closed panel takes no layout space.
        menuPanel.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    public CoroutineScope getScope() {
        return scope;
    }

    public MenuState getUiState() {
        return uiState;
    }

    /** Selects the palette built from the wallpaper's color at index: that color with a text color that reads on it. */
    public void selectColor(int index) {
        // The casts assume dataRef already holds a WallpaperPaletteState; while it is still null
        // this throws. An index outside the palette's colors throws
        // ArrayIndexOutOfBoundsException.
        int[] colors = ((WallpaperPaletteState) uiState.dataRef.ref.getValue()).palette.colors;
        int color = colors[index];
        // Example: white has luminance 1.0, which is above 0.5, so it gets black text. A dark navy
        // near 0.05 gets white text. A luminance of exactly 0.5 also gets white.
        int text = Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE;
        // The chosen color fills two ColorPalette slots and index is passed twice. The full colors
        // array travels along with it.
        uiState.selectedPalette.ref.setValue(new PaletteBlock(colors, new ColorPalette(color, text, color), null, index, index));
    }

    /** What the menu shows: the selected palette and the wallpaper's colors (null until read). */
    public static final class MenuState {
        public final StateSlot selectedPalette = new StateSlot();
        public final StateSlot dataRef = new StateSlot();
    }

    /** One observable value of the menu's state. */
    public static final class StateSlot {
        /**
         * Starts at null. Setting a value equal to the current one does not notify collectors,
         * because MutableStateFlow compares values with equals.
         */
        public final MutableStateFlow<Object> ref = StateFlowKt.MutableStateFlow(null);
    }
}
