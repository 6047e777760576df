package app.core;

/**
 * Receives a single result when an operation finishes.
 */
public interface ResultCallback {
    void onResult(Result result);
}
