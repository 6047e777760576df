/*
 * Pairs crash report jobs with the DispatchHolder that runs them; only that reference is kept.
 */
package app.core;

/** Writes crash reports one after another on its worker's executor. */
public final class CrashController {
    public final DispatchHolder worker;

    public CrashController(DispatchHolder worker) {
        this.worker = worker;
    }
}
