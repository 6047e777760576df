/*
 * Turns the launcher's SharedPreferences into a UTF-8 JSON backup and back, and reads a picked
 * document's name and size. createBackupFile tags each value with its Java type name so that
 * readBackupFile can call the matching typed put, so the two methods must agree on those tags.
 * Failures leave as BackupException together with the way they should be shown. The static methods
 * take their context from their arguments; an instance only holds the services it was built with.
 */
package app.core;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import dralalio.launcher.backup.BackupException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import dralalio.launcher.savesystem.Database;

/** Built by the DI graph from the services its factory resolves. */
public final class BackupManager {
    public final Context context;
    public final Backup backup;
    public final AppSettings appSettings;
    public final Clock clock;
    public final Database database;

    public BackupManager(Context context, Backup backup, AppSettings appSettings, Clock clock, Database database) {
        this.context = context;
        this.backup = backup;
        this.appSettings = appSettings;
        this.clock = clock;
        this.database = database;
    }

    /** A backup of the launcher's settings: each preference with its type, as JSON. */
    public static byte[] createBackupFile(StorageProvider provider, Context context) throws BackupException {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, ?> entry : provider.preferences().getAll().entrySet()) {
                Object value = entry.getValue();
                // Example: a Boolean true becomes {"type":"Boolean","value":true} and a string set
                // {"a","b"} becomes {"type":"set","value":["a","b"]}; a String is tagged "String",
                // which the reader's default case handles.
                String type = value instanceof Set ? "set" : value.getClass().getSimpleName();
                json.put(entry.getKey(), new JSONObject().put("type", type)
                        .put("value", value instanceof Set ? new JSONArray((Set<?>) value) : value));
            }
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new BackupException("Backup not written.", ErrorDisplay.DIALOG, e);
        }
    }

    /** Puts the settings of a backup file back. */
    public static void readBackupFile(StorageProvider provider, Uri uri) throws BackupException {
        try (InputStream in = provider.getContext().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; the whole document is
            // buffered before it is parsed.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            // The editor starts from the current settings without clearing them, so keys missing
            // from the backup keep their present values.
            SharedPreferences.Editor editor = provider.preferences().edit();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject item = json.getJSONObject(key);
                switch (item.getString("type")) {
                    case "Boolean": editor.putBoolean(key, item.getBoolean("value")); break;
                    case "Integer": editor.putInt(key, item.getInt("value")); break;
                    case "Long": editor.putLong(key, item.getLong("value")); break;
                    // JSON keeps the number as a double, so it is narrowed back to float.
                    case "Float": editor.putFloat(key, (float) item.getDouble("value")); break;
                    case "set": {
                        JSONArray array = item.getJSONArray("value");
                        Set<String> set = new HashSet<>();
                        for (int i = 0; i < array.length(); i++) {
                            set.add(array.getString(i));
                        }
                        editor.putStringSet(key, set);
                        break;
                    }
                    // Any other tag, including "String", is read back as a string.
                    default: editor.putString(key, item.getString("value"));
                }
            }
            // commit writes synchronously and reports failure; if parsing throws before this
            // point, the editor is never committed and no setting changes.
            if (!editor.commit()) {
                throw new BackupException("Settings not written.", ErrorDisplay.REPORT_DIALOG, null);
            }
        } catch (IOException | JSONException | RuntimeException e) {
            throw new BackupException("Backup not readable.", ErrorDisplay.DIALOG, e);
        }
    }

    /** The name and size the provider of uri gives for it; null when it gives no name. */
    public static Pair<String, Long> getUriDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
            // No cursor, no row, or a null name column all give null; the size column may still be
            // null, which gives -1 below.
            if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            return new Pair<>(cursor.getString(0), cursor.isNull(1) ? -1L : cursor.getLong(1));
        }
    }
}
