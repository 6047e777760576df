/*
 * Suspend lambda with two behaviours chosen by variant, which the constructor used sets, and which
 * reuses its fields by position with different types per variant. Variant 0 takes a PaletteBlock
 * and recolours a wallpaper crop view, two buttons, a loading animation, a chip, a floating
 * toolbar and a list of buttons, fading the two buttons in. Variant 1 parses two coordinate text
 * fields with a NumberFormat, flags each field that fails to parse, and when both parse stores
 * GeoCoordinates in IconPackSettings and dismisses the dialog. invoke always calls create for a
 * fresh copy and then runs its invokeSuspend at once with Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.List;

public final class ThemeUpdateContinuation extends ContinuationImpl implements Function2 {

    // 0: applies palette colors to the editor views; 1: validates and stores the entered coordinates
    public final int variant;

    /**
     * In variant 0, create fills this with the PaletteBlock passed to invoke. In variant 1 it
     * holds the ToggleOwner given to the constructor, and create carries it into each copy.
     */
    public Object argument;

    /**
     * This is the WallpaperCropView in variant 0 and the NumberFormat used for parsing in variant
     * 1.
     */
    public final Object cropViewOrFormat;

    public final TextView firstTextView;

    public final TextView secondTextView;

    /**
     * This is the LoadingAnimationView in variant 0 and the first field's TextInputLayout, which
     * receives its error, in variant 1.
     */
    public final View progressOrInputView;

    /**
     * This is the Chip in variant 0 and the DialogHolder, whose context supplies the error text
     * and which is dismissed on success, in variant 1.
     */
    public final Object chipOrDialog;

    /**
     * This is the FloatingToolbarLayout in variant 0 and the second field's TextInputLayout in
     * variant 1.
     */
    public final ViewGroup toolbarOrInputLayout;

    /**
     * This is the List of MaterialButtons in variant 0 and the IconPackSettings that receives the
     * coordinates in variant 1.
     */
    public final Object buttonsOrSettings;

    /**
     * Builds the coordinate-entry variant 1, where firstTextView and secondTextView are EditTexts.
     */
    public ThemeUpdateContinuation(ToggleOwner toggleOwner, NumberFormat numberFormat, EditText editText, EditText editText2, TextInputLayout textInputLayout, DialogHolder dialogHolder, TextInputLayout textInputLayout2, IconPackSettings iconPackSettings, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.argument = toggleOwner;
        this.cropViewOrFormat = numberFormat;
        this.firstTextView = editText;
        this.secondTextView = editText2;
        this.progressOrInputView = textInputLayout;
        this.chipOrDialog = dialogHolder;
        this.toolbarOrInputLayout = textInputLayout2;
        this.buttonsOrSettings = iconPackSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Holds one ripple colour for each entry of states below, matched by index.
                int[] rippleColors = new int[4];
                PaletteBlock paletteBlock = (PaletteBlock) this.argument;
                // The resume value is checked before any view is changed.
                ResultUtils.throwOnFailure(obj);
                ((WallpaperCropView) this.cropViewOrFormat).setWallpaperBaseColor(paletteBlock.palette.baseColor);
                ColorPalette colorPalette = paletteBlock.palette;
                ColorStateList foreground = ColorStateList.valueOf(colorPalette.foregroundColor);
                ColorStateList background = ColorStateList.valueOf(colorPalette.backgroundColor);
                int i = colorPalette.foregroundColor;
                int[] defaultState = new int[0];
                // The empty state set goes last because a ColorStateList uses the first matching
                // set, and an empty set matches every state, so it acts as the fallback.
                int[][] states = {new int[]{16842919}, new int[]{16842908}, new int[]{16843623}, defaultState};
                // Each alpha is a fraction of 255 truncated to an int; for example 255 * 0.1f is
                // 25.5, giving 25, and 0.17f, 0.4f and 0.16f give 43, 102 and 40.
                rippleColors[0] = ThemeUtil.withAlpha(i, (int) (255 * 0.1f));
                rippleColors[1] = ThemeUtil.withAlpha(i, (int) (255 * 0.17f));
                rippleColors[2] = ThemeUtil.withAlpha(i, (int) (255 * 0.4f));
                rippleColors[3] = ThemeUtil.withAlpha(i, (int) (255 * 0.16f));
                ColorStateList colorStateList = new ColorStateList(states, rippleColors);
                ((MaterialButton) this.firstTextView).setBackgroundTintList(background);
                ((MaterialButton) this.firstTextView).setIconTint(foreground);
                ((MaterialButton) this.firstTextView).setRippleColor(colorStateList);
                MaterialButton materialButton = (MaterialButton) this.firstTextView;
                // Fades the button to full opacity over 300 ms.
                materialButton.animate().alpha(1.0f).setInterpolator(Interpolators.standard).setDuration(300L);
                ((MaterialButton) this.secondTextView).setBackgroundTintList(background);
                ((MaterialButton) this.secondTextView).setIconTint(foreground);
                ((MaterialButton) this.secondTextView).setRippleColor(colorStateList);
                MaterialButton materialButton2 = (MaterialButton) this.secondTextView;
                materialButton2.animate().alpha(1.0f).setInterpolator(Interpolators.standard).setDuration(300L);
                // Tints the loading animation with the palette's foreground colour.
                RoomBuilderFactory.setAnimationColor((LoadingAnimationView) this.progressOrInputView, i, "**");
                Chip chip = (Chip) this.chipOrDialog;
                // The chip background keeps the palette colour but uses alpha 196 out of 255, so
                // it is partly transparent.
                chip.setChipBackgroundColor(background.withAlpha(196));
                chip.setChipStrokeColor(foreground);
                chip.setChipIconTint(foreground);
                chip.setTextColor(foreground);
                ((FloatingToolbarLayout) this.toolbarOrInputLayout).setBackgroundTintList(background);
                // Every extra button gets the same background, icon tint and ripple as the two
                // main buttons, but without the fade-in.
                for (MaterialButton materialButton3 : (List<MaterialButton>) this.buttonsOrSettings) {
                    materialButton3.setBackgroundTintList(background);
                    materialButton3.setIconTint(foreground);
                    materialButton3.setRippleColor(colorStateList);
                }
                break;
            default:
                DialogHolder dialog = (DialogHolder) this.chipOrDialog;
                ResultUtils.throwOnFailure(obj);
                // parseCoordinate yields null when the field's text cannot be used, and the null
                // checks below rely on that.
                Float firstValue = ToggleOwner.parseCoordinate((ToggleOwner) this.argument, (NumberFormat) this.cropViewOrFormat, TextUtils2.textOf((EditText) this.firstTextView));
                Float secondValue = ToggleOwner.parseCoordinate((ToggleOwner) this.argument, (NumberFormat) this.cropViewOrFormat, TextUtils2.textOf((EditText) this.secondTextView));
                // The two error checks are independent, so both fields can show an error at the
                // same time.
                if (firstValue == null) {
                    ((TextInputLayout) this.progressOrInputView).setError(dialog.context.getString(R.string.enter_coordinates_error));
                }
                if (secondValue == null) {
                    ((TextInputLayout) this.toolbarOrInputLayout).setError(dialog.context.getString(R.string.enter_coordinates_error));
                }
                // Coordinates are saved and the dialog dismissed only when both values parsed;
                // otherwise the dialog stays open with its errors.
                if (firstValue != null && secondValue != null) {
                    ((IconPackSettings) this.buttonsOrSettings).coordinates = new GeoCoordinates(firstValue.floatValue(), secondValue.floatValue());
                    dialog.dismiss();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The first argument is a PaletteBlock in variant 0 and a CoroutineScope in variant 1. The
     * fresh copy runs to completion synchronously, and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                PaletteBlock paletteBlock = (PaletteBlock) obj;
                ThemeUpdateContinuation themeUpdateContinuation = (ThemeUpdateContinuation) create((Continuation) obj2, paletteBlock);
                Unit unit = Unit.INSTANCE;
                themeUpdateContinuation.invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ThemeUpdateContinuation themeUpdateContinuation = (ThemeUpdateContinuation) create((Continuation) obj2, coroutineScope);
                Unit unit = Unit.INSTANCE;
                themeUpdateContinuation.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Copies the field references into a new instance bound to the given continuation. Only
     * variant 0 stores obj, as its argument. Variant 1 ignores obj and keeps the ToggleOwner.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                ThemeUpdateContinuation themeUpdateContinuation = new ThemeUpdateContinuation((WallpaperCropView) this.cropViewOrFormat, (MaterialButton) this.firstTextView, (MaterialButton) this.secondTextView, (LoadingAnimationView) this.progressOrInputView, (Chip) this.chipOrDialog, (FloatingToolbarLayout) this.toolbarOrInputLayout, (List) this.buttonsOrSettings, continuation);
                themeUpdateContinuation.argument = obj;
                return themeUpdateContinuation;
            default:
                return new ThemeUpdateContinuation((ToggleOwner) this.argument, (NumberFormat) this.cropViewOrFormat, (EditText) this.firstTextView, (EditText) this.secondTextView, (TextInputLayout) this.progressOrInputView, (DialogHolder) this.chipOrDialog, (TextInputLayout) this.toolbarOrInputLayout, (IconPackSettings) this.buttonsOrSettings, continuation);
        }
    }

    /**
     * Builds the palette variant 0; argument stays unset until create assigns the PaletteBlock.
     */
    public ThemeUpdateContinuation(WallpaperCropView wallpaperCropView, MaterialButton materialButton, MaterialButton materialButton2, LoadingAnimationView loadingAnimationView, Chip chip, FloatingToolbarLayout floatingToolbarLayout, List list, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.cropViewOrFormat = wallpaperCropView;
        this.firstTextView = materialButton;
        this.secondTextView = materialButton2;
        this.progressOrInputView = loadingAnimationView;
        this.chipOrDialog = chip;
        this.toolbarOrInputLayout = floatingToolbarLayout;
        this.buttonsOrSettings = list;
    }

}
