/*
 * Robolectric tests of ThemeEditorActivity. Clicking an icon-pack row opens an option sheet whose
 * choices change the pack's config and the themed icons. A wallpaper passed in the starting intent
 * creates a new stored theme. The style preview's pixels follow each option. Two helpers carry the
 * tests: row finds a row by its title text, and pixelAfter clicks a row, drains the main looper
 * and samples the preview bitmap. Sheets are reached through ShadowDialog.getLatestDialog, so each
 * lookup must come after the click that opened that sheet.
 */
package dralalio.launcher.theming.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ThemeItem;
import app.core.ThemeProvider;
import app.core.ThemeStore;
import app.core.ThemedIconConfig;
import app.core.WallpaperSource;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeEditorActivityTest {

    /** The row whose title is text. */
    private static View row(View root, String text) {
        // Depth-first search that returns the title's grandparent as the row, so the title must
        // sit exactly two levels below the view that takes the click. Only a TextView whose whole
        // text equals text matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (View) root.getParent().getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null means nothing under root shows that exact text, and a caller's performClick on the
        // result then throws.
        return null;
    }

    @Test
    public void theIconPacksOfThePickerOpenTheStyleEditorWhoseOptionsRestyleTheIcons() {
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class).setup().get();
        View content = editor.findViewById(android.R.id.content);
        // Nine pack rows are expected, so adding or removing a pack on the picker changes this
        // count.
        assertEquals(9, editor.packRows.size());
        row(content, "Material").performClick();
        // The click shows a dialog, and its option rows are searched in the dialog's decor view
        // rather than in the activity content.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(((ImageView) sheet.findViewById(R.id.icon_style_preview)).getDrawable());
        View pastel = row(sheet, "Pastel");

        pastel.performClick();
        // Runs whatever the click posted to the main looper, so the config and check state below
        // reflect the choice.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected config pairs PASTEL with BOLD thickness, so choosing a shade must not set
        // the thickness to anything else.
        assertEquals(new AnyconsConfig.Material(AnyconsConfig.Material.Shade.PASTEL, AnyconsConfig.Material.Thickness.BOLD),
                editor.iconPack.config);
        assertTrue(((CompoundButton) pastel.findViewById(R.id.compound_button)).isChecked());
        // The chosen row also performs a clock-tick haptic, which is read from the row's shadow.
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(pastel).lastHapticFeedbackPerformed());
        // The Dots options also restyle the theme's own Dots icons.
        row(content, "Dots").performClick();
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Square").performClick();
        AnyconsConfig.Dots square = new AnyconsConfig.Dots(AnyconsConfig.Dots.Shape.SQUARE, AnyconsConfig.Dots.ColorPalette.APP_COLORS);
        assertEquals(square, editor.iconPack.config);
        // The themed icons' config is unwrapped from ThemedIconConfig and must hold the same Dots
        // value, so one choice updates both the pack and the theme's own icons.
        assertEquals(square, ((ThemedIconConfig) editor.themedIcons.config).config);
        // A style without options opens no editor.
        row(content, "Plain").performClick();
        // The click alone sets the Plain config, and no sheet is consulted.
        assertEquals(new AnyconsConfig.Plain(), editor.iconPack.config);
    }

    @Test
    public void aWallpaperFromTheCollectionStartsANewThemeThatUsesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File image = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 4×3 bitmap saved as PNG gives a readable picture, and its width of 4 is checked
            // after the editor loads it.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The key arg_wallpaper_source carries a WallpaperSource, while a collection wallpaper
        // travels under arg_wallpaper_id further down.
        Intent own = new Intent(context, ThemeEditorActivity.class).putExtra("arg_wallpaper_source", new WallpaperSource(Uri.fromFile(image)));
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class, own).setup().get();
        // The editor's graph supplies the ThemeProvider, cast to ThemeStore so the test can read
        // the saved themes.
        ThemeStore store = (ThemeStore) editor.graph.get(ThemeProvider.class);
        // The own picture shows on top of the editor, and is the new theme's.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        // The picture is reached by position: the content's first child, then its first child,
        // then that view's first child.
        ImageView picture = (ImageView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
        // The content description holds the new theme's name, which keys every read below.
        String name = picture.getContentDescription().toString();
        assertEquals(4, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        // The stored wallpaper id is the theme name prefixed with file:, for example a theme named
        // n gets the id file:n.
        assertEquals("file:" + name, store.readTheme(name).config.state.getValue().wallpaper.getId());
        // A copy of the picture is stored under wallpapers/ in the files directory, named after
        // the theme.
        assertTrue(new File(store.getContext().getFilesDir(), "wallpapers/" + name).isFile());

        // One of the collection is named by its id.
        List<String> before = names(store);
        Intent collection = new Intent(context, ThemeEditorActivity.class).putExtra("arg_wallpaper_id", "aurora");
        // Building and setting up the activity is enough, and the new theme is then found by
        // comparing names before and after.
        Robolectric.buildActivity(ThemeEditorActivity.class, collection).setup();
        List<String> added = names(store);
        // Removing the earlier names leaves only the theme this launch added, which is read at
        // index 0.
        added.removeAll(before);
        assertEquals("aurora", store.readTheme(added.get(0)).config.state.getValue().wallpaper.getId());

        // A picture that can't be read starts none.
        Intent gone = new Intent(context, ThemeEditorActivity.class).putExtra("arg_wallpaper_source",
                new WallpaperSource(Uri.fromFile(new File(context.getCacheDir(), "gone.png"))));
        Robolectric.buildActivity(ThemeEditorActivity.class, gone).setup();
        // The count is one above before only because of the aurora launch, so the unreadable
        // picture added no theme and showed the error_unknown toast instead.
        assertEquals(before.size() + 1, store.readThemes().size());
        assertEquals(context.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());
        // The graph outlives the test: no other test should find these themes selected.
        store.getSelectedTheme().getState().setValue(null);
    }

    /**
     * Names of all stored themes in the store's order, used to compare the set before and after a
     * launch.
     */
    private static List<String> names(ThemeStore store) {
        List<String> names = new ArrayList<>();
        for (ThemeItem theme : store.readThemes()) names.add(theme.name);
        return names;
    }

    /** The preview's pixel at (x, y) after a click on the row of that text. */
    private static int pixelAfter(ThemeEditorActivity editor, View root, String text, int x, int y) {
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview is read as a BitmapDrawable, so this helper fails if the preview holds
        // another drawable type.
        return ((BitmapDrawable) editor.preview.getDrawable()).getBitmap().getPixel(x, y);
    }

    /**
     * Native graphics mode makes the preview bitmaps hold really drawn pixels, which getPixel
     * compares.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStylePreviewFollowsEachOptionAndStaysVisibleOnTheSheet() {
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class).setup().get();
        View content = editor.findViewById(android.R.id.content);
        // The pixel sampled right after opening Material is the baseline. Pastel must raise its
        // blue and Dark must lower its red at the same point.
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
        // Clicking Outline opened a new sheet, so the latest dialog is fetched again before its
        // rows are clicked.
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(0, Color.alpha(pixelAfter(editor, sheet, "No fill", 32, 32)));
        // Fill leaves the outline pixel identical while giving the centre point a non-zero alpha.
        assertEquals(line, pixelAfter(editor, sheet, "Fill", 7, 32));
        assertNotEquals(0, Color.alpha(pixelAfter(editor, sheet, "Fill", 32, 32)));
    }
}
