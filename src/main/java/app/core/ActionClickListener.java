/*
 * Runs a launcher menu action chosen by an id that is fixed when the listener is built. Each id
 * maps to one branch of onClick. The branches close the menu, launch a job or a backup coroutine,
 * open the at-a-glance styles screen, dispatch a palette dialog, or dispatch the global settings
 * sheet. All work goes through the shared LauncherViewModel, whose UI state, scope and lazy
 * references supply the data and dispatchers.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.text.TextStore;
import dralalio.launcher.theming.WallpaperColorPalette;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * This is fixed per listener. Ids 0 to 4 have their own branch, and any other value falls to
     * the default branch.
     */
    public final int actionId;
    public final LauncherViewModel viewModel;

    public ActionClickListener(LauncherViewModel launcherViewModel, int action) {
        this.actionId = action;
        viewModel = launcherViewModel;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                viewModel.setMenuOpen(false);
                break;
            case 1:
                // The LauncherJob is launched in the view model's scope.
                ContextSwitcher.launch(viewModel.getScope(), null, 0, new LauncherJob(viewModel, null, 0), 3);
                break;
            case 2: {
                AnalyticsLogger.logEvent(PrefKeys.Companion, "menu_open_at_a_glance_styles");
                LauncherViewModel viewModel = this.viewModel;
                // The selected palette may be null. In that case no extras are attached and the
                // activity opens without palette arguments.
                PaletteBlock PalettesDialogData = (PaletteBlock) viewModel.getUiState().selectedPalette.ref.getValue();
                Bundle args = null;
                if (PalettesDialogData != null) {
                    int colorFamily = PalettesDialogData.family.colorFamily;
                    PaletteRef palettes = PalettesDialogData.palettes;
                    args = new Bundle();
                    args.putInt("arg_material_you_fallback_color_family", colorFamily);
                    args.putParcelable("arg_combined_anycons_palettes", palettes);
                }
                ActivityStarter launcher = viewModel.launcher;
                Context context = v.getContext();
                Intent intent = new Intent(context, AtAGlanceStylesActivity.class);
                // The source bounds come from the clicked view, so the started activity receives
                // the region the launch came from.
                intent.setSourceBounds(ContextSwitcher.getSourceBounds(v));
                if (args != null) {
                    intent.putExtras(args);
                }
                int width = v.getMeasuredWidth();
                int height = v.getMeasuredHeight();
                // Scale up from a square region centered in the view.
                DispatchHolder context2;
                if (width >= height) {
                    // For example, width 300 and height 200 give an inset of 50, so the scale-up
                    // starts from the 200 by 200 square at x 50, y 0.
                    int inset = (width - height) / 2;
                    context2 = new DispatchHolder(1, ActivityOptions.makeScaleUpAnimation(v, inset, 0, height, height));
                } else {
                    int inset = (height - width) / 2;
                    context2 = new DispatchHolder(1, ActivityOptions.makeScaleUpAnimation(v, 0, inset, width, width));
                }
                try {
                    // Any exception from starting the activity is caught and shown as a generic
                    // error toast, so the click handler does not fail.
                    launcher.startActivity(intent, context2);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                LauncherViewModel viewModel4 = viewModel;
                // Callbacks with ids 3 and 4 go to the backup coroutine, which runs in the text
                // store's own scope rather than the view model's scope.
                CallbackPair callbacks = new CallbackPair(new ViewModelCallback(viewModel4, 3), new ViewModelCallback(viewModel4, 4));
                TextStore item = (TextStore) ((LazyHolder) viewModel4.itemRef).getValue();
                ContextSwitcher.launch(item.scope, null, 0, new BackupCoroutine(item, callbacks, null, 19), 3);
                break;
            }
            case 4: {
                LauncherViewModel viewModel2 = viewModel;
                Object uiStateValue = viewModel2.getUiState().dataRef.ref.getValue();
                // This check runs before the palette is read, so missing data throws even when no
                // palette is selected.
                if (uiStateValue == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                WallpaperPaletteState uiState = (WallpaperPaletteState) uiStateValue;
                PaletteBlock palette = (PaletteBlock) viewModel2.getUiState().selectedPalette.ref.getValue();
                // With no selected palette, this branch does nothing.
                if (palette != null) {
                    ThemeViewModel themeViewModel = (ThemeViewModel) viewModel2.themeRef.getValue();
                    WallpaperColorPalette wallpaperColors = uiState.palette;
                    int colorIndex = palette.colorIndex;
                    Dispatcher dispatcher = themeViewModel.dispatcher;
                    // The dialog receives the wallpaper colors, the selected color index and a
                    // PaletteSelectionJob bound to the view model. It is dispatched through the
                    // theme view model's dispatcher.
                    PaletteDialog dialog = new PaletteDialog(wallpaperColors, themeViewModel, colorIndex, new PaletteSelectionJob(viewModel2, null, 5));
                    ((DialogController) dispatcher).dispatch(dialog);
                }
                break;
            }
            default: {
                // Covers every id not listed above, opening the global settings sheet (dialog 26)
                // through its dispatcher.
                GlobalSettingsSheet themeViewModel2 = (GlobalSettingsSheet) ((LazyHolder) viewModel.tintRef).getValue();
                Dispatcher dispatcher = themeViewModel2.taskExecutor;
                ActionDispatcher2 dialog = new ActionDispatcher2(26, themeViewModel2);
                ((DialogController) dispatcher).dispatch(dialog);
                break;
            }
        }
    }
}
