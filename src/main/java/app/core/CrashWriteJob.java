/*
 * Carries one uncaught exception, with its time, thread and settings, to the crash worker; when
 * run, it writes that exception to the Android log as an error entry.
 */
package app.core;

import android.util.Log;

/** Writes one uncaught exception's report: when, on which thread, and the stack trace. */
public final class CrashWriteJob implements Runnable {
    public final CrashController controller;
    public final long timeMillis;
    public final Throwable error;
    public final Thread thread;
    public final SettingsSource settings;

    public CrashWriteJob(CrashController controller, long timeMillis, Throwable error, Thread thread, SettingsSource settings) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.error = error;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public void run() {
        // Log.e with a Throwable appends the full stack trace, and timeMillis is printed as the
        // raw number rather than a formatted time.
        Log.e("FirebaseCrashlytics", "Uncaught exception at " + timeMillis + " on " + thread.getName(), error);
    }
}
