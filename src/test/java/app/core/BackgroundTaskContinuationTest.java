/*
 * Robolectric tests for reading and importing theme files through BackgroundTaskContinuation,
 * ThemeSharing, ThemeImporter and the settings screen. Each test registers Files_ as the
 * test.files content provider and writes bytes into the cache directory with file(). It then hands
 * the content Uri to a continuation case or to the Community themes import in SettingsActivity:
 * case 4 takes a ThemeSharing owner, case 9 a theme name and case 10 a file. Results are checked
 * through the returned Result or theme, the texts of the failure dialog, the activity that was
 * started, or what ThemeImporter finds afterwards.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;



import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.sharing.ThemeSharing;
import dralalio.launcher.theming.sharing.ThemeSharingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskContinuationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Serves the files of the app's cache directory under their names. */
    public static final class Files_ extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            // Answers with one row holding the display name and size, the two OpenableColumns a
            // client reads to learn a picked file's name and length. The projection and selection
            // are not looked at.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Uri file(String name, byte[] bytes) throws IOException {
        // Writes the bytes into the cache directory, where Files_ finds them for the name and size
        // query.
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        Uri uri = Uri.parse("content://test.files/" + name);
        // The supplier opens a new stream on every request, so the same Uri can be read more than
        // once. FileNotFoundException is wrapped because a Supplier cannot throw a checked
        // exception.
        Shadows.shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    private Object run(Object owner, Object key, int id) {
        // Builds the continuation for one case id and invokes it at once with null arguments,
        // returning its raw result for the caller to cast.
        return new BackgroundTaskContinuation(owner, key, null, id).invoke(null, null);
    }

    private String readFailure(byte[] bytes) throws IOException {
        // For a rejected file, case 4 gives a Result whose value is a Result.Failure, and the
        // message of its ThemeSharingException is returned. A file that passes every check never
        // reaches the message: the last read test expects this call to throw instead.
        Object read = ((Result) run(new ThemeSharing(context), file("shared.theme", bytes), 4)).value;
        return ((ThemeSharingException) ((Result.Failure) read).exception).getMessage();
    }

    private static byte[] sharedFile(int version, int length) {
        // Builds a file of the given length: the four ThemeSharing.magic bytes, then the version
        // byte, then zeros. For example, sharedFile(2, 64) is the magic, the byte 2 and 59 zero
        // bytes.
        byte[] bytes = new byte[length];
        System.arraycopy(ThemeSharing.magic, 0, bytes, 0, 4);
        bytes[4] = (byte) version;
        return bytes;
    }

    /** Clicks the row that shows the text. */
    private static void click(View root, String text) {
        // Finds the view that shows the text, then walks up its parents to the first clickable
        // one, since the text view itself may not take clicks. Idling the main looper afterwards
        // runs whatever the click posted.
        View view = dralalio.launcher.themes.ThemesActivityTest.find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the file with the settings' Community themes sheet's import row; the dialog that follows. */
    private SettingsActivity settings;

    private android.app.Dialog importFromSettings(Uri uri) throws InterruptedException {
        // Each call starts a fresh SettingsActivity and keeps it in settings, so the caller can
        // inspect the activities it started.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.getWindow().getDecorView(), settings.getString(R.string.pref_community_themes_title));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The Community themes sheet must open fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ((BottomSheetDialog) sheet).getBehavior().getState());
        click(sheet.getWindow().getDecorView(), settings.getString(R.string.community_themes_dialog_import_title));
        // The import row must start an ACTION_OPEN_DOCUMENT picker for a result. The same intent
        // is also expected as the next started activity.
        android.content.Intent pick = Shadows.shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals(pick, Shadows.shadowOf(settings).getNextStartedActivity());
        // Delivers the test Uri as the result of the picker, as if the user had chosen that file.
        Shadows.shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(uri));
        // The import finishes asynchronously. This loop polls up to 500 times at 10 ms each, about
        // 5 seconds, until a dialog other than the sheet is showing or an activity has been
        // started, idling the looper each round so posted results reach the screen.
        for (int i = 0; i < 500 && (ShadowDialog.getLatestDialog() == sheet || !ShadowDialog.getLatestDialog().isShowing())
                && Shadows.shadowOf(settings).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // If neither happened in time, this is still the sheet or a dialog that is not showing.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSettingsCommunityThemesImportTellsWhyAPickedFileIsNoSharedThemeOrNeedsAnUpdate() throws Exception {
        // Registering Files_ under test.files lets the content resolver answer name and size
        // queries for the test Uris.
        Robolectric.setupContentProvider(Files_.class, "test.files");
        AlertDialog failed = (AlertDialog) importFromSettings(file("shared.theme", "THEMEFILE".getBytes()));
        assertEquals(context.getString(R.string.theme_import_failed_title), Shadows.shadowOf(failed).getTitle().toString());
        assertTrue(Shadows.shadowOf(failed).getMessage().toString().startsWith("Not a valid"));
        // An all-zero file of 15000001 bytes, one byte over 15,000,000, gets the size message
        // rather than the format one, so the size is checked first.
        failed = (AlertDialog) importFromSettings(file("huge.theme", new byte[15000001]));
        assertEquals("Theme file is too large", Shadows.shadowOf(failed).getMessage().toString());

        // A file with the magic and version 2 gets no failure message; it offers the update
        // prompt's positive button instead.
        android.app.Dialog update = importFromSettings(file("later.theme", sharedFile(2, 64)));
        assertTrue(dralalio.launcher.themes.ThemesActivityTest.find(update.getWindow().getDecorView(),
                context.getString(R.string.update_prompt_positive)) != null);
    }

    @Test
    public void aSharedThemeFileIsCheckedAndAWellFormedOneMeetsTheMissingKey() throws IOException {
        Robolectric.setupContentProvider(Files_.class, "test.files");
        // Plain text lacks the magic and is reported as not valid.
        assertTrue(readFailure("THEMEFILE".getBytes()).startsWith("Not a valid"));
        assertEquals("Unsupported theme file version", readFailure(sharedFile(2, 64)));
        // A 15-byte file with version 1 is too short and is also reported as not valid.
        assertTrue(readFailure(sharedFile(1, 15)).startsWith("Not a valid"));
        assertEquals("Theme file is too large", readFailure(sharedFile(1, 15000001)));
        // A 64-byte version-1 file gets past these checks, and the read then ends in
        // IllegalStateException with the message Unsupported operation instead of a Failure.
        try {
            readFailure(sharedFile(1, 64));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Unsupported operation", e.getMessage());
        }
    }

    @Test
    public void theSettingsCommunityThemesImportStoresAPickedThemeFileAndOpensMyThemes() throws Exception {
        Robolectric.setupContentProvider(Files_.class, "test.files");
        // A ThemeImporter on the same context sees the themes directory that the settings import
        // writes to.
        ThemeImporter importer = new ThemeImporter(context);
        Uri uri = file("Beach.json", ("{\"origin\":\"USER\",\"wallpaper\":{\"id\":\"sand\",\"pro\":false},"
                + "\"font\":{\"id\":\"system\",\"pro\":false},\"iconPack\":{\"id\":\"system\",\"pro\":false}}").getBytes());
        // Importing a valid theme file opens ThemesActivity instead of showing a dialog.
        importFromSettings(uri);
        assertEquals(dralalio.launcher.themes.ThemesActivity.class.getName(),
                Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Case 9 looks a theme up by name: Beach was just stored, and Forest never was, so it
        // gives null.
        assertEquals("Beach", ((ThemeItem) run(importer, "Beach", 9)).name);
        assertNull(run(importer, "Forest", 9));
    }

    @Test
    public void importSkipsFilesThatAreNoThemeOrTooLarge() throws IOException {
        Robolectric.setupContentProvider(Files_.class, "test.files");
        ThemeImporter importer = new ThemeImporter(context);
        // A file that is not JSON makes case 10 throw, and no theme named Broken is left behind.
        try {
            run(importer, file("Broken.json", "not json".getBytes()), 10);
            fail();
        } catch (Exception expected) {
        }
        assertNull(importer.findThemeByName("Broken"));
        run(importer, file("Beach.json", ("{\"origin\":\"USER\",\"wallpaper\":{\"id\":\"sand\",\"pro\":false},"
                + "\"font\":{\"id\":\"system\",\"pro\":false},\"iconPack\":{\"id\":\"system\",\"pro\":false}}").getBytes()), 10);
        // Overwriting Beach with bad content fails as well, and the earlier Beach must still be
        // found, so a failed import puts back the file it replaced.
        try {
            run(importer, file("Beach.json", "not json".getBytes()), 10);
            fail();
        } catch (Exception expected) {
        }
        assertEquals("Beach", importer.findThemeByName("Beach").name);
        // This stream gives the start of a theme and then throws, which shows that a read failing
        // partway also restores the stored Beach.
        java.io.InputStream failing = new java.io.SequenceInputStream(new java.io.ByteArrayInputStream("{\"origin\"".getBytes()),
                new java.io.InputStream() {
                    public int read() throws IOException {
                        throw new IOException("read failed");
                    }
                });
        try {
            // Calling readThemeStream directly lets the test expect the IOException itself.
            ThemeImporter.readThemeStream(importer, failing, "Beach.json");
            fail();
        } catch (IOException expected) {
        }
        assertEquals("Beach", importer.findThemeByName("Beach").name);
        // An oversized file makes case 10 return null instead of throwing, and no Huge theme is
        // stored.
        assertNull(run(importer, file("Huge.json", new byte[15000001]), 10));
        assertNull(importer.findThemeByName("Huge"));
    }
}
