package app.core;

/** The app build's record kept with stored data: survey answers are saved with its version code. */
public interface Backup {
    int getVersionCode();
}
