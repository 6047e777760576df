/*
 * Tests the backup sheet's create, share and restore items. Creating writes a .nlb file of the
 * preferences to the app's external downloads folder, then offers a share sheet. Restoring starts
 * a document picker whose result the test fakes with a content URI served by the nested Picked
 * provider. The provider must be set up under the picked authority before pick() is called.
 * Results show as dialogs or toasts after the work is done, so the tests use StandIns.await on the
 * dialog or toast they expect.
 */
package dralalio.launcher.settings;

import static dralalio.launcher.settings.HomeWidgetSettingsTest.dialogRoot;
import static dralalio.launcher.settings.HomeWidgetSettingsTest.find;
import static dralalio.launcher.settings.HomeWidgetSettingsTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import dralalio.launcher.R;
import dralalio.launcher.StandIns;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings' backup rows: a backup file of the settings to share, and the restore of a picked file. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBackupTest {
    /**
     * The application shared by the activity and the provider; the backup and picked files live in
     * its directories.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** The backup sheet's item, from the settings' row. */
    private SettingsActivity click(int item) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        find(activity.rootView, app.getString(R.string.pref_backup_and_restore)).performClick();
        tile(dialogRoot(), app.getString(item)).performClick();
        return activity;
    }

    /**
     * Reads the text of the dialog's standard message view, which tells the finished, failed and
     * confirm dialogs apart.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aBackupOfTheSettingsIsSavedToTheDownloadsAndOfferedForSharing() throws Exception {
        // A known key is stored first, so the file's contents can be checked for it.
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit();
        click(R.string.pref_create_backup);
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message(ShadowDialog.getLatestDialog()).equals(app.getString(R.string.backup_finished)));
        // Exactly one file is expected, so this relies on the downloads folder being empty when
        // the test starts.
        File[] files = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".nlb"));
        assertTrue(new String(Files.readAllBytes(files[0].toPath())).contains("dralalio.launcher.key.SHOW_BATTERY"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The share step replaces the message dialog with a sheet that has no message view, which
        // is what this waits for.
        StandIns.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) == null);
        assertNotNull(find(dialogRoot(), app.getString(R.string.share_backup_description)));
        // Shared under a content URI, which the platform lets leave the app (a file URI ends it at this target SDK).
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build());
        try {
            tile(dialogRoot(), app.getString(R.string.share_backup_description)).performClick();
        } finally {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
        // The started intent is a chooser; the actual send intent sits in its EXTRA_INTENT.
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is the backup file under the content authority, inside its Download path.
        assertEquals("content://dralalio.launcher.files/files/Download/" + files[0].getName(),
                String.valueOf(shared.getParcelableExtra(Intent.EXTRA_STREAM)));
        // The sheet stays open after an action, but its Cancel closes it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tile(dialogRoot(), app.getString(R.string.button_cancel)).performClick();
        assertFalse(sheet.isShowing());
    }

    /** A picked file is served under its name by this provider. */
    public static final class Picked extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // The row fills the requested columns in order with the name and 12, the length in
            // bytes of "not a backup", so a caller asking for name then size gets matching values.
            cursor.addRow(new Object[]{uri.getLastPathSegment(), 12L});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Serves the file of the same name from the app's files directory, read-only.
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void pick(String name) throws Exception {
        // Every picked file holds the same 12 bytes of text that is not a backup, whatever its
        // name.
        Files.write(new File(app.getFilesDir(), name).toPath(), "not a backup".getBytes());
        SettingsActivity activity = click(R.string.pref_restore_backup);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Feeds the document picker a successful result pointing at the picked authority, which
        // only resolves once Picked is set up.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/" + name)));
    }

    @Test
    public void aPickedFileIsRestoredOnlyWhenItIsABackupAndTheUserConfirms() throws Exception {
        // The "not included" item shows a list whose entries include wallpapers.
        click(R.string.backup_create_and_restore_dialog_item_not_included_title);
        assertNotNull(find(dialogRoot(), app.getString(R.string.backup_not_included_dialog_wallpapers_title)));

        Robolectric.setupContentProvider(Picked.class, "picked");
        pick("notes.txt");
        // A .txt pick is turned away with a toast showing the file name.
        StandIns.await(() -> "notes.txt".equals(ShadowToast.getTextOfLatestToast()));

        pick("corrupt.nlb");
        // A .nlb pick is not rejected outright: a confirm dialog names the file first.
        StandIns.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && message(ShadowDialog.getLatestDialog()).equals("corrupt.nlb"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Only after confirming is the file read, and its contents fail the restore.
        StandIns.await(() -> message(ShadowDialog.getLatestDialog()).equals(app.getString(R.string.backup_restore_failed)));
    }
}
