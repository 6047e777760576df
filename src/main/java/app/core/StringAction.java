/*
 * Opens a link from a dialog row.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import kotlin.Unit;

/** A dialog row that opens its link (mode 2). */
public final class StringAction implements Continuation {
    public final String url;
    public final int mode;

    public StringAction(String url, int mode) {
        this.url = url;
        this.mode = mode;
    }

    @Override
    public Object apply(Object dialog, Object view) {
        // The dialog argument is ignored; only the tapped view is used.
        return open((View) view, url);
    }

    public static Unit open(View view, String url) {
        // The view's context starts the ACTION_VIEW intent for the parsed url.
        IntentLauncher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), view.getContext(), view);
        return Unit.INSTANCE;
    }
}
