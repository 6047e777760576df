/*
 * Keeps a fragment's who string with the request code it used. Both are fixed at construction.
 */
package app.core;

/** Which fragment started an activity for a result, and with which request code. */
public final class LaunchedFragmentRecord {
    public final String who;
    public final int requestCode;

    public LaunchedFragmentRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
