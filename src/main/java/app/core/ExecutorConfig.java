package app.core;

/** The HTTP client's connection settings: timeouts in seconds. */
public final class ExecutorConfig {
    public final int timeoutSeconds;

    public ExecutorConfig(int kind) {
        // Kind 1 is the app's backend client.
        this.timeoutSeconds = kind == 1 ? 30 : 10;
    }
}
