/*
 * Parses url into a Uri and passes a VIEW intent for it, with the stored context, to
 * IntentLauncher.launch. run does not branch on kind.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a web page; kind 8 is a help page linked from a dialog's text. */
public final class UrlAction implements Runnable {
    public final int kind;
    public final Context context;
    public final String url;

    public UrlAction(int kind, Context context, String url) {
        this.kind = kind;
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        IntentLauncher.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null);
    }
}
