package app.core;

/** Makes and restores the launcher's backup files. */
public interface BackupController {
}
