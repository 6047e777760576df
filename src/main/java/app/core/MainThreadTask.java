/*
 * A Runnable whose task code picks the work; only code 0 does anything.
 */
package app.core;

import androidx.emoji2.text.EmojiCompat;

/** Work posted to the main thread; task 0 loads EmojiCompat once it has been configured. */
public final class MainThreadTask implements Runnable {
    public final int task;

    public MainThreadTask(int task) {
        this.task = task;
    }

    @Override
    public void run() {
        // EmojiCompat.get throws until EmojiCompat has been initialized, so isConfigured is
        // checked first.
        if (task == 0 && EmojiCompat.isConfigured()) {
            EmojiCompat.get().load();
        }
    }
}
