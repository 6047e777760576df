/*
 * Builds parallel lists of names and labels for the single-choice picker, plus the index to check
 * first; labels[i] shows names[i]. For example, themes [A, B] with B current and only A unlocked
 * give names [A, B, _new] and checked 1.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The theme picker's entries: the themes in order, locked ones marked, then "_new" to create one. */
public final class ThemePickerContent {
    public final List<String> names = new ArrayList<>();
    public final List<CharSequence> labels = new ArrayList<>();
    public final int checked;

    public ThemePickerContent(Context context, List<ThemeItem> themes, Map<String, ?> previews, String currentName) {
        // Stays -1 if no theme matches currentName, so nothing is checked first.
        int current = -1;
        for (ThemeItem theme : themes) {
            if (theme.name.equals(currentName)) {
                current = names.size();
            }
            names.add(theme.name);
            // A theme with no preview entry, or one whose preview is not UnlockedTheme, gets the
            // Pro-features suffix.
            labels.add(previews.get(theme.name) instanceof UnlockedTheme ? theme.name
                    : theme.name + " (" + context.getString(dralalio.launcher.R.string.theme_contains_pro_features_chip_label) + ")");
        }
        // "_new" is added after the loop and never compared with currentName, so it is never
        // checked first.
        names.add("_new");
        labels.add(context.getString(dralalio.launcher.R.string.theme_picker_new_theme));
        checked = current;
    }
}
