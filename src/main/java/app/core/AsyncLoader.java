package app.core;

import com.google.android.gms.tasks.Task;

/** Loads the stored heartbeats in the background, as a header string. */
public interface AsyncLoader {
    Task loadAsync();
}
