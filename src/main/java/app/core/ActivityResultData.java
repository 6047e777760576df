/*
 * An immutable pair of result code and intent; data is null when the finishing activity set no
 * result intent.
 */
package app.core;

import android.content.Intent;

/** An activity result as a fragment gets it. */
public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
