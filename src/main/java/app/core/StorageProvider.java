/*
 * Contract a backup reads through.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** What a backup holds and is named: the launcher's settings, under a dated file name. */
public interface StorageProvider {
    Context getContext();

    /** The file name of a new backup; it ends in ".nlb". */
    String backupFileName();

    /**
     * The preferences whose settings go into the backup.
     */
    SharedPreferences preferences();
}
