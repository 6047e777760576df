/*
 * Adds the extras a settings screen reads to highlight one preference entry.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

/** Points the system notification settings at one entry. */
public final class NotificationSettings {
    public static void addExtra(Intent intent, String key) {
        Bundle args = new Bundle();
        // The same key goes both as a top-level extra and inside the bundle passed as
        // show_fragment_args, so either place finds it.
        args.putString(":settings:fragment_args_key", key);
        intent.putExtra(":settings:fragment_args_key", key);
        intent.putExtra(":settings:show_fragment_args", args);
    }
}
