/*
 * Tests the themes gallery, ThemesActivity, opening it the same way the settings' "My themes" row
 * does. save writes a theme file through a fresh ThemeStore, and openGallery builds the activity
 * from the settings' intent and waits for bound cards. The await helpers poll the main looper
 * because cards, dialogs and pictures arrive asynchronously. The tests cover the picker and delete
 * flow, cleanup of stray files, the Pro and free-limit chips, artist signatures, card backgrounds,
 * hidden labels and edge-tap paging. The ThemeStore and SharedPreferences taken from the graph
 * outlive each test, so tests that change them reset them before finishing.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AnalyticsLogger;
import app.core.Font;
import app.core.ThemeAttributes;
import app.core.ThemeOrigin;
import app.core.ThemePreviewAdapter;
import app.core.ThemeProvider;
import app.core.ThemeRef;
import app.core.ThemeStore;
import app.core.ThemeStoreKt;
import app.core.Wallpaper;

import com.google.android.material.button.MaterialButton;

import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.IconPack;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest {
    /**
     * Set by openGallery and used afterwards for view lookups and resource strings.
     */
    private ThemesActivity activity;

    private void save(String name, boolean pro, String glance, ThemeOrigin origin) throws InterruptedException {
        ThemeStore store = new ThemeStore(RuntimeEnvironment.getApplication());
        // Every test theme uses the collection wallpaper "sea", the system font and the system
        // icon pack; only the wallpaper's Pro flag and the glance value vary.
        ThemeAttributes attributes = new ThemeAttributes(new Wallpaper("sea", pro), glance, new Font("system", false), new IconPack("system", false));
        // The continuation c is passed as the suspend save's last argument, and runBlocking
        // returns once the theme file is written.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.save(name, attributes, origin, c));
    }

    /** What the settings' "My themes" row starts. */
    private static Intent myThemes() {
        // The real settings screen is built and its row clicked, so the intent reflects the
        // settings' own choice between the gallery and the empty screen.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The row is found by its visible title through find, not by an id.
        find(settings.getWindow().getDecorView(), settings.getString(R.string.pref_user_themes_title)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    /** The themes screen as the settings' "My themes" row starts it once a theme is stored, when its cards are bound. */
    private RecyclerView openGallery() throws InterruptedException {
        activity = Robolectric.buildActivity(ThemesActivity.class, myThemes()).setup().get();
        RecyclerView list = activity.findViewById(R.id.themes_list);
        // -1 waits for any bound card rather than a set number.
        awaitCards(list, -1);
        return list;
    }

    /** Waits until the list shows cards (count of them, or any with -1). */
    private static void awaitCards(RecyclerView list, int count) throws InterruptedException {
        // Polls at 10 ms up to 1000 times, about ten seconds. On timeout it returns quietly and
        // leaves the caller's assertions to fail. With a count of 2 it keeps waiting while the
        // adapter holds some other number of items, even if cards are already laid out.
        for (int i = 0; i < 1000 && (list.getAdapter() == null || list.getChildCount() == 0
                || count >= 0 && list.getAdapter().getItemCount() != count); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static AlertDialog awaitDialog(AlertDialog previous) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Skipping previous means that passing in the dialog just handled waits for the next
            // one instead of returning the old one again; null accepts any showing dialog.
            if (dialog != null && dialog != previous && dialog.isShowing()) return dialog;
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void myThemesIsEmptyWithoutAThemeThenItsPickerCreatesOneAndACardsLongPressDeletesIt() throws Exception {
        // Before any theme is stored, the row leads to NoThemesActivity instead of the gallery.
        assertEquals(NoThemesActivity.class.getName(), myThemes().getComponent().getClassName());
        save("Aurora", false, null, ThemeOrigin.PREDEFINED);
        RecyclerView list = openGallery();
        // The adapter is kept so the test can detect that pressing OK binds the cards again with a
        // new adapter instead of updating this one.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        activity.findViewById(R.id.button_theme_picker).performClick();
        // OK with no theme checked (none is selected yet) picks nothing, and the cards are bound again.
        AlertDialog empty = awaitDialog(null);
        empty.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 1000 && list.getAdapter() == shown; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(shown, list.getAdapter());
        activity.findViewById(R.id.button_theme_picker).performClick();
        AlertDialog picker = awaitDialog(empty);
        ListView entries = picker.getListView();
        // The last entry is clicked, at position getCount() - 1; as the later assertion shows,
        // pressing OK then stores a second theme named "Theme 1".
        entries.performItemClick(null, entries.getCount() - 1, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitCards(list, 2);
        assertEquals("Theme 1", themeAt(list, 1));
        // Scrolling and idling lays the second card out, so findViewHolderForAdapterPosition can
        // return its holder.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();

        // A long press on a card opens the delete confirmation for that theme.
        card(list, 1).performLongClick();
        AlertDialog confirm = awaitDialog(picker);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker reopens after the delete; closing it leaves the cards of what is stored.
        awaitDialog(confirm).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitCards(list, 1);
        assertEquals("Aurora", themeAt(list, 0));
        // The delete removes the theme's JSON file from the themes directory as well as its card.
        assertFalse(new File(activity.getFilesDir(), "themes/Theme 1.json").exists());
        // The new theme's selection was reported (ThemeAnalyticsReporter).
        assertTrue(ShadowLog.getLogsForTag(AnalyticsLogger.TAG).stream().anyMatch(
                log -> log.msg.startsWith("theme_selected ") && log.msg.contains(" theme_id=Theme 1") && log.msg.contains(" creation_reason=user")));
        ((ThemeStore) ThemeStoreKt.fromGraph(JvmClassMappingKt.getKotlinClass(ThemeProvider.class))).getSelectedTheme().getState().setValue(null);
    }

    private static String themeAt(RecyclerView list, int position) {
        // The name comes from the adapter's items rather than from views, so it works for
        // positions that are not laid out.
        return ((ThemePreviewAdapter) list.getAdapter()).getItems().get(position).getTheme().name;
    }

    private View card(RecyclerView list, int position) {
        // The holder is null while the position is off screen, so callers scroll to it and idle
        // first.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static boolean shows(View view, String text) {
        View found = find(view, text);
        // The view counts only if a TextView with exactly this text exists and it and all its
        // ancestors are visible.
        return found != null && found.isShown();
    }

    @Test
    public void openingTheThemesCleansUpTheThemeFilesThatHoldNoThemeAndLeavesDirectories() throws Exception {
        save("Aurora", false, null, ThemeOrigin.PREDEFINED);
        java.io.File directory = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "themes");
        // A directory and a .tmp file are planted beside the saved theme. Opening the gallery must
        // remove the stray file but keep the directory.
        new java.io.File(directory, "folder").mkdirs();
        new java.io.File(directory, "old.tmp").createNewFile();
        openGallery();
        String[] left = directory.list();
        // File.list returns names in no set order, so they are sorted before the comparison.
        java.util.Arrays.sort(left);
        assertEquals(java.util.Arrays.asList("Aurora.json", "folder"), java.util.Arrays.asList(left));
    }

    @Test
    public void theGalleryShowsEachThemeAndAProThemeAsLockedWithItsDialog() throws Exception {
        save("Aurora", false, null, ThemeOrigin.PREDEFINED);
        save("Borealis", true, null, ThemeOrigin.PREDEFINED);
        RecyclerView list = openGallery();
        assertEquals(2, list.getAdapter().getItemCount());

        View free = card(list, 0);
        assertTrue(shows(free, "Aurora"));
        // Without a wallpaper the card shows the fallback grey, and its text stays readable on it.
        int text = ((TextView) find(free, "Aurora")).getCurrentTextColor();
        // The text colour is composited onto dark grey first, so a translucent colour is judged as
        // it is drawn. The contrast ratio must be at least 4.5.
        assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(text, Color.DKGRAY), Color.DKGRAY) >= 4.5);
        // The Themes button leaves the card's Pro badge uncovered.
        assertFalse(Rect.intersects(onScreen(activity.findViewById(R.id.button_theme_picker)), onScreen(free.findViewById(R.id.pro_badge_icon))));
        assertEquals(View.GONE, free.findViewById(R.id.apply_state_chip).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.loading_animation_view).getVisibility());

        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the second card, the Pro theme Borealis, shows the chip.
        TextView chip = card(list, 1).findViewById(R.id.apply_state_chip);
        assertEquals(View.VISIBLE, chip.getVisibility());
        assertEquals(activity.getString(R.string.theme_contains_pro_features_chip_label), chip.getText().toString());
        // The chip's icon must fit within the chip's own height.
        assertTrue(((MaterialButton) chip).getIcon().getBounds().height() <= chip.getHeight());
        chip.performClick();
        // The chip tap opens a dialog whose message explains the Pro features.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), activity.getString(R.string.theme_contains_pro_features_dialog_message)));
    }

    @Test
    public void theArtistsSignatureShowsOnTheCardAndATapOnItOpensTheCredits() throws Exception {
        save("Aurora", false, null, ThemeOrigin.PREDEFINED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "themes/Aurora.json");
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The artist object is written into the stored JSON by hand, because save has no parameter
        // for it.
        json.put("artist", new JSONObject().put("name", "Ana").put("link", "https://example.com/ana").put("signature", "ic_ip_act_brush"));
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        RecyclerView list = openGallery();
        ImageView signature = card(list, 0).findViewById(R.id.signature_image_view);
        // The signature image loads asynchronously; this polls up to 200 times, about two seconds.
        for (int i = 0; i < 200 && signature.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(signature.getDrawable());
        // A signature that loads leaves the card's error title hidden.
        assertEquals(View.GONE, card(list, 0).findViewById(R.id.error_title_text_view).getVisibility());
        signature.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the signature opens the credits dialog, whose line names the artist from the
        // JSON.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Designed by Ana"));
    }

    /** The width of the card's background once Aurora (whose file names the collection wallpaper "sea") is selected and the wallpapers directory holds a picture of that name and width. */
    private int backgroundWidthWith(String picture, int width) throws Exception {
        save("Aurora", false, null, ThemeOrigin.PREDEFINED);
        ThemeStore store = (ThemeStore) ThemeStoreKt.fromGraph(JvmClassMappingKt.getKotlinClass(ThemeProvider.class));
        // Applying Aurora through the graph store's applied state makes it the selected theme,
        // whose wallpaper the cards then show.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.getApplied().saveTheme(new ThemeRef("Aurora", 0L), c));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wallpapers/" + picture);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A PNG of the given width and 3 pixels high; the width serves as a marker for which
            // picture the card loaded.
            Bitmap.createBitmap(width, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView background = card(openGallery(), 0).findViewById(R.id.theme_background);
        // Waits for a bitmap of the expected width, not just any drawable, so a different picture
        // shown in the meantime does not end the wait.
        for (int i = 0; i < 200 && (background.getDrawable() == null || ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth() != width); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The graph outlives the test: no other test should find this theme selected.
        store.getSelectedTheme().getState().setValue(null);
        // The width is read even if the wait timed out, so a wrong picture shows up as a failed
        // equality in the caller.
        return ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void theCardsBackgroundIsTheSelectedThemesOwnWallpaper() throws Exception {
        // The picture's name is the theme's own name, and the card shows it at width 7.
        assertEquals(7, backgroundWidthWith("Aurora", 7));
    }

    @Test
    public void theCardsBackgroundIsTheWallpaperTheSelectedThemesFileNames() throws Exception {
        // The picture is named after the file's collection wallpaper "sea", and the card shows it
        // at width 5.
        assertEquals(5, backgroundWidthWith("sea", 5));
    }

    @Test
    public void aDeletedThemesPictureIsNotTheCardsBackgroundOfANewThemeOfItsName() throws Exception {
        // "Theme 1" is given its own 7-pixel picture and is then deleted. A new theme of the same
        // name must not inherit that picture.
        ThemeStore store = (ThemeStore) ThemeStoreKt.fromGraph(JvmClassMappingKt.getKotlinClass(ThemeProvider.class));
        save("Aurora", false, null, ThemeOrigin.PREDEFINED);
        save("Theme 1", false, null, ThemeOrigin.USER);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.getApplied().saveTheme(new ThemeRef("Theme 1", 0L), c));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wallpapers/Theme 1");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView list = openGallery();
        // The two cards' order is not fixed here, so the position of "Theme 1" is looked up.
        int position = themeAt(list, 0).equals("Theme 1") ? 0 : 1;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView shown = card(list, position).findViewById(R.id.theme_background);
        for (int i = 0; i < 200 && (shown.getDrawable() == null || ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() != 7); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(7, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        card(list, position).performLongClick();
        // Confirming the delete reopens the picker, which is closed with its negative button.
        AlertDialog confirm = awaitDialog(null);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitDialog(confirm).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitCards(list, 1);

        save("Theme 1", false, null, ThemeOrigin.USER);
        // The new theme of the same name is stored and selected again, so the old picture would
        // still match it by name.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.getApplied().saveTheme(new ThemeRef("Theme 1", 0L), c));
        // Every card shows the selected theme's wallpaper.
        ImageView background = card(openGallery(), 0).findViewById(R.id.theme_background);
        for (int i = 0; i < 200 && background.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        store.getSelectedTheme().getState().setValue(null);
        // The fallback grey, not the deleted theme's picture.
        assertEquals(1, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The on-screen origin plus the view's size gives the rectangle the view covers on screen.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void theCardHidesTheAppLabelsWhenTheLauncherHidesThem() throws Exception {
        // An installed app gives the card's preview a label to find by its text.
        InstalledApps.install("Camera");
        save("Aurora", false, null, ThemeOrigin.PREDEFINED);
        SharedPreferences prefs = (SharedPreferences) ThemeStoreKt.fromGraph(JvmClassMappingKt.getKotlinClass(SharedPreferences.class));
        // commit writes synchronously, so the flag is set before the gallery is built. The finally
        // block removes it because the graph's preferences persist across tests.
        prefs.edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).commit();
        try {
            View label = find(card(openGallery(), 0), "Camera");
            // INVISIBLE rather than GONE: the hidden label keeps its place in the preview's
            // layout.
            assertEquals(View.INVISIBLE, label.getVisibility());
        } finally {
            prefs.edit().remove("dralalio.launcher.key.HIDE_DESKTOP_LABELS").commit();
        }
    }

    public static View find(View view, String text) {
        // Depth-first search in pre-order. A TextView whose whole text equals the given text is
        // returned before its children are searched, and null means no match in the tree.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aTapOnTheRightEdgePagesOnAndOnTheLeftEdgeBack() throws Exception {
        save("Aurora", false, null, ThemeOrigin.PREDEFINED);
        save("Borealis", false, null, ThemeOrigin.PREDEFINED);
        RecyclerView list = openGallery();
        ClickScrollView frame = activity.findViewById(R.id.click_scroll_view);
        // A tap 5 pixels from the right edge pages on, a tap in the middle leaves the page, and a
        // tap 5 pixels from the left edge pages back.
        tap(frame, frame.getWidth() - 5);
        assertEquals(1, frame.currentPage);
        tap(frame, frame.getWidth() / 2);
        assertEquals(1, frame.currentPage);
        tap(frame, 5);
        assertEquals(0, frame.currentPage);
    }

    private static void tap(View view, float x) {
        // Both events share down time now; the up comes 10 ms later, so the pair reads as a short
        // tap at the view's vertical middle.
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the paging work posted by the tap finish before currentPage is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownThemesPastTheFreeOnesAreBeyondTheLimitAndAnUnknownGlanceStyleShowsTheError() throws Exception {
        // As the assertions show, the third own theme, at position 2, is still within the free
        // limit and the fourth, at position 3, is past it. Odd, at position 4, has a glance value
        // that matches no style, so its card shows the error title.
        for (int i = 1; i <= 4; i++) save("Mine " + i, false, null, ThemeOrigin.USER);
        save("Odd", false, "no-such-style", ThemeOrigin.PREDEFINED);
        RecyclerView list = openGallery();
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, card(list, 2).findViewById(R.id.apply_state_chip).getVisibility());
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        TextView chip = card(list, 3).findViewById(R.id.apply_state_chip);
        assertEquals(View.VISIBLE, chip.getVisibility());
        assertEquals(activity.getString(R.string.theme_beyond_free_limit_chip_label), chip.getText().toString());

        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card(list, 4).findViewById(R.id.error_title_text_view).getVisibility());
    }
}
