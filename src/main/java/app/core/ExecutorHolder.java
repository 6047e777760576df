package app.core;

import java.util.concurrent.Executor;

/** The executor task listeners run on: directly on the completing thread, as kotlinx's Task.await. */
public class ExecutorHolder {
    public static final Executor EXECUTOR = Runnable::run;

    /** For the app module's LauncherState, which b/ChangeEvent also binds as ExecutorHolder. */
    ExecutorHolder() {
    }
}
