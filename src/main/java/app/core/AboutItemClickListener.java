/*
 * Handles a tap on one about-screen row picked by a fixed index. Indices 0 and 1 turn a link
 * string resource into an ACTION_VIEW intent and pass it, with the tapped view, to IntentLauncher;
 * other indices defer to the screen's click listener. Each branch then logs its own analytics
 * event.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

public final class AboutItemClickListener implements
        AboutItemClickCallback {

    // 0 opens Discord, 1 opens the Telegram group, anything else rates the app
    public final int index;
    public final AboutScreen screen;

    public AboutItemClickListener(AboutScreen screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    /**
     * Every branch returns false, whatever the launch or click outcome.
     */
    @Override
    public final boolean onItemClick(AboutItemEvent event) {
        switch (index) {
            case 0:
                View view = event.view;
                Context context = screen.context;
                String urlKey = context.getString(R.string.discord_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlKey));
                IntentLauncher.launch(intent, context, view);
                AnalyticsLogger.logEvent(PrefKeys.Companion, "pref_discord");
                return false;

            case 1:
                view = event.view;
                context = screen.context;
                urlKey = context.getString(R.string.telegram_discussion_group_link);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlKey));
                IntentLauncher.launch(intent, context, view);
                AnalyticsLogger.logEvent(PrefKeys.Companion, "pref_telegram");
                return false;

            default:
                view = event.view;
                AboutScreen screen = this.screen;
                // The cast throws ClassCastException if screen.clickListener holds another type.
                ClickListener clickListener = (ClickListener) screen.clickListener;
                boolean handleClick = clickListener.handleClick(view);
                // A false result from handleClick means the view was not handled, so a short error
                // toast is shown.
                if (!handleClick) {
                    context = screen.context;
                    Toast.makeText(context, R.string.error_app_not_available,
                            Toast.LENGTH_SHORT).show();
                }
                // The rate event is logged even when the error toast appeared.
                AnalyticsLogger.logEvent(PrefKeys.Companion, "pref_rate");
                return false;
        }
    }
}
