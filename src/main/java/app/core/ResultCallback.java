package app.core;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives a single result when an operation finishes.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {
    default void onResult(Result result) {
    }

    /** An activity result, as the activity-result callback hands it over. */
    default void accept(Object result) {
    }

    @Override
    default void onActivityResult(Object result) {
        accept(result);
    }

    /** A result code, with its data, as ProfileInstaller's diagnostics callback gets it. */
    default void onResultReceived(int code, Object data) {
    }
}
