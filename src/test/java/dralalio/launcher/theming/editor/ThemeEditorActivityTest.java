package dralalio.launcher.theming.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ThemedIconConfig;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThemeEditorActivityTest {

    /** The row whose title is text. */
    private static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (View) root.getParent().getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theIconPacksOfThePickerOpenTheStyleEditorWhoseOptionsRestyleTheIcons() {
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class).setup().get();
        View content = editor.findViewById(android.R.id.content);
        assertEquals(9, editor.packRows.size());
        row(content, "Material").performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(((ImageView) sheet.findViewById(R.id.icon_style_preview)).getDrawable());
        View pastel = row(sheet, "Pastel");

        pastel.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new AnyconsConfig.Material(AnyconsConfig.Material.Shade.PASTEL, AnyconsConfig.Material.Thickness.BOLD),
                editor.iconPack.config);
        assertTrue(((CompoundButton) pastel.findViewById(R.id.compound_button)).isChecked());
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(pastel).lastHapticFeedbackPerformed());
        // The Dots options also restyle the theme's own Dots icons.
        row(content, "Dots").performClick();
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Square").performClick();
        AnyconsConfig.Dots square = new AnyconsConfig.Dots(AnyconsConfig.Dots.Shape.SQUARE, AnyconsConfig.Dots.ColorPalette.APP_COLORS);
        assertEquals(square, editor.iconPack.config);
        assertEquals(square, ((ThemedIconConfig) editor.themedIcons.config).config);
        // A style without options opens no editor.
        row(content, "Plain").performClick();
        assertEquals(new AnyconsConfig.Plain(), editor.iconPack.config);
    }

    /** The preview's pixel at (x, y) after a click on the row of that text. */
    private static int pixelAfter(ThemeEditorActivity editor, View root, String text, int x, int y) {
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((BitmapDrawable) editor.preview.getDrawable()).getBitmap().getPixel(x, y);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStylePreviewFollowsEachOptionAndStaysVisibleOnTheSheet() {
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class).setup().get();
        View content = editor.findViewById(android.R.id.content);
        int vivid = pixelAfter(editor, content, "Material", 7, 32);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int pastel = pixelAfter(editor, sheet, "Pastel", 7, 32);
        int dark = pixelAfter(editor, sheet, "Dark", 7, 32);
        assertTrue(Color.blue(pastel) > Color.blue(vivid) && Color.red(dark) < Color.red(vivid));
        // Bold's line is two layers wide, Thin's one; inside it the glyph is cut out.
        assertEquals(255, Color.alpha(pixelAfter(editor, sheet, "Bold", 11, 32)));
        assertEquals(0, Color.alpha(pixelAfter(editor, sheet, "Thin", 11, 32)));
        // The outline is dark on the light sheet; Fill fills it at half strength.
        int line = pixelAfter(editor, content, "Outline", 7, 32);
        assertTrue(Color.alpha(line) > 128 && Color.red(line) < 128);
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(0, Color.alpha(pixelAfter(editor, sheet, "No fill", 32, 32)));
        assertEquals(line, pixelAfter(editor, sheet, "Fill", 7, 32));
        assertNotEquals(0, Color.alpha(pixelAfter(editor, sheet, "Fill", 32, 32)));
    }
}
