/*
 * Function2 that forwards a picked color index to the view model.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Selects the palette built from the wallpaper color picked in the palette dialog (mode 5). */
public final class PaletteSelectionJob implements Function2 {
    public final LauncherViewModel viewModel;
    public final int mode;

    public PaletteSelectionJob(LauncherViewModel viewModel, Object completion, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    /** Takes the index of the picked color. */
    @Override
    public Object invoke(Object colorIndex, Object completion) {
        // The argument is unboxed from Integer, so null throws NullPointerException and a
        // non-Integer throws ClassCastException; mode and completion are not consulted.
        viewModel.selectColor((Integer) colorIndex);
        return Unit.INSTANCE;
    }
}
