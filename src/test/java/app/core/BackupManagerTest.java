/*
 * Checks a round trip of launcher settings through a backup file, and that a file which is not a
 * backup is refused. An anonymous StorageProvider ties BackupManager to a private
 * SharedPreferences file and supplies the context, the backup file name and the preferences to
 * read and write. The first test fills those preferences and writes the bytes from
 * createBackupFile to a file. It then clears the preferences and reads the file back. The second
 * test hands readBackupFile plain text.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import dralalio.launcher.backup.BackupException;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A settings backup file puts back every preference with its type; a file that is no backup is refused. */
@RunWith(RobolectricTestRunner.class)
public class BackupManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("backup_test", Context.MODE_PRIVATE);
    /**
     * The provider is the only link between BackupManager and these preferences, so both creating
     * and restoring the backup go through the same store.
     */
    private final StorageProvider provider = new StorageProvider() {
        @Override public Context getContext() { return context; }
        @Override public String backupFileName() { return "launcher.nlb"; }
        @Override public SharedPreferences preferences() { return prefs; }
    };

    @Test
    public void aBackupFileRestoresEachPreferenceWithItsType() throws Exception {
        // One value of each type SharedPreferences can hold; commit writes synchronously, so every
        // value is in place before createBackupFile reads them.
        prefs.edit().putBoolean("hide_scrollbar", true).putInt("color_mode", 2).putLong("since", 5L)
                .putString("name", "x").putStringSet("hidden", new HashSet<>(Arrays.asList("a", "b"))).commit();
        File file = saveFile(context, provider.backupFileName(), StorageDir.DOWNLOADS, null, BackupManager.createBackupFile(provider, context));
        // Clearing before the restore means each assertion below can pass only if its value came
        // back from the file.
        prefs.edit().clear().commit();

        BackupManager.readBackupFile(provider, Uri.fromFile(file));
        assertTrue(prefs.getBoolean("hide_scrollbar", false));
        assertEquals(2, prefs.getInt("color_mode", 0));
        assertEquals(5L, prefs.getLong("since", 0));
        assertEquals("x", prefs.getString("name", null));
        // The string set must come back as a set of the same members, not as a single string.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), prefs.getStringSet("hidden", null));
    }

    @Test
    public void aFileThatIsNoBackupIsRefusedWithADialog() throws Exception {
        File file = new File(context.getFilesDir(), "other.nlb");
        Files.write(file.toPath(), "not a backup".getBytes());
        try {
            BackupManager.readBackupFile(provider, Uri.fromFile(file));
            fail();
        } catch (BackupException e) {
            // The step field says how the failure is shown; arbitrary text must be reported as a
            // dialog rather than lost.
            assertEquals(ErrorDisplay.DIALOG, e.step);
        }
    }

    /**
     * Adapts saveFile's byte supplier to an array that is already built; mime is passed through as
     * given, null here.
     */
    private static File saveFile(Context context, String name, StorageDir dir, String mime, byte[] bytes) {
        return BackupFilesKt.saveFile(context, name, dir, mime, () -> bytes);
    }
}
