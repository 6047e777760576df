/*
 * Shared public folders for saving files.
 */
package app.core;

import android.os.Environment;

/** The shared folders a file can be saved to. */
public enum StorageDir {
    DOWNLOADS(Environment.DIRECTORY_DOWNLOADS);

    /**
     * An Environment folder name, ready to pass where the platform expects one.
     */
    public final String directory;

    StorageDir(String directory) {
        this.directory = directory;
    }
}
