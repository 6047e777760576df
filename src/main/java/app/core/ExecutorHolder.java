package app.core;

import java.util.concurrent.Executor;

/** The executor task listeners run on: directly on the completing thread, as kotlinx's Task.await. */
public final class ExecutorHolder {
    public static final Executor EXECUTOR = Runnable::run;

    private ExecutorHolder() {
    }
}
