/*
 * Opens the market details page for this app's own package. onClick discards the result, while
 * handleClick reports whether the page was launched.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the app's store page; false when no app takes it. */
public final class RateClickListener implements ClickListener {
    public final Context context;

    public RateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    @Override
    public boolean handleClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // The check for a handling app comes first, so the case of no store app returns false
        // without trying to launch.
        if (intent.resolveActivity(context.getPackageManager()) == null) return false;
        try {
            IntentLauncher.launch(intent, context, view);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
