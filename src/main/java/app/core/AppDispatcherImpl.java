/*
 * Reads an installed app's category from its ApplicationInfo through the package manager and turns
 * it into names. getCategories looks the category number up in the NAMES table and adds "game" for
 * apps that carry the game flag.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class AppDispatcherImpl implements AppDispatcher {
    /** ApplicationInfo's CATEGORY_ values in order, from CATEGORY_GAME (0). */
    private static final String[] NAMES = {"game", "audio", "video", "image", "social", "news", "maps", "productivity", "accessibility"};

    public final PackageManager packageManager;

    public AppDispatcherImpl(Context context) {
        this.packageManager = context.getPackageManager();
    }

    /** The app's declared category, and "game" for an app flagged as a game; none when unknown. */
    public List<String> getCategories(String packageName, CategorySource source) {
        List<String> categories = new ArrayList<>();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            // Values outside 0 to 8, such as the undefined -1, add nothing. Category 4 gives
            // "social", and with the game flag the result is "social", "game".
            if (info.category >= 0 && info.category < NAMES.length) categories.add(NAMES[info.category]);
            // A game category that also has the flag yields "game" only once.
            if ((info.flags & ApplicationInfo.FLAG_IS_GAME) != 0 && !categories.contains("game")) categories.add("game");
        } catch (PackageManager.NameNotFoundException e) {
            // An app removed meanwhile has no category.
        }
        return categories;
    }
}
