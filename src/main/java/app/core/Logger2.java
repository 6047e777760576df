package app.core;

import androidx.work.Logger;

/** WorkManager's logger under the names callers use. */
public final class Logger2 {
    private Logger2() {
    }

    public static String tag(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static Logger get() {
        return Logger.get();
    }

    public static Logger getInstance() {
        return Logger.get();
    }
}
