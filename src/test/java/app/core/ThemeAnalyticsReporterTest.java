/*
 * Checks the analytics event ThemeAnalyticsReporter logs for a theme read back from a saved file.
 * saved writes a theme JSON into the app's themes directory and reads it back through ThemeStore.
 * reported triggers the report, then polls the analytics log tag, because the log line need not be
 * there when report returns. The first word of the message is the event name, followed by
 * space-separated key=value parameters.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThemeAnalyticsReporterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String reported(String reason, ThemeItem theme) throws InterruptedException {
        new ThemeAnalyticsReporter(new ThemeStore(context)).report(reason, theme);
        // Up to 100 tries 50 ms apart, about five seconds, returning the first message logged
        // under the tag.
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsLogger.TAG)) {
                return item.msg;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing logged");
    }

    private ThemeItem saved(String name, String origin, String font, String pack) throws IOException {
        File directory = new File(context.getFilesDir(), "themes");
        directory.mkdirs();
        // Only the origin and the wallpaper, font and icon pack ids are written, each with pro
        // false; the file name becomes the theme id.
        Files.write(new File(directory, name + ".json").toPath(), ("{\"origin\":\"" + origin + "\",\"wallpaper\":{\"id\":\"sand\",\"pro\":false},"
                + "\"font\":{\"id\":\"" + font + "\",\"pro\":false},\"iconPack\":{\"id\":\"" + pack + "\",\"pro\":false}}").getBytes());
        return new ThemeStore(context).readTheme(name);
    }

    @Test
    public void theInitialThemeIsReportedWithItsWallpaperFontAndIconPack() throws Exception {
        String event = reported("launcher.ui.composition", saved("Beach", "PREDEFINED", "worksans", "anycons:outline"));
        // The composition reason yields the initial-value event rather than a selection.
        assertEquals("initial_value_reported", event.substring(0, event.indexOf(' ')));
        // The icon pack id is split at the colon into type and extra, and a predefined origin adds
        // the theme name as the creation extra.
        for (String parameter : new String[]{"reason=launcher.ui.composition", "theme_id=Beach", "wallpaper_type=theme", "wallpaper_id=sand",
                "icon_pack_type=anycons", "icon_pack_extra=outline", "font_name=worksans",
                "creation_reason=predefined_theme", "creation_reason_extra=Beach", "text_color=wallpaper"}) {
            // Each parameter is matched with a leading space, so one key cannot match as the tail
            // of another.
            assertEquals(parameter, true, event.contains(" " + parameter));
        }
    }

    @Test
    public void anyOtherReasonIsASelectionAndAUserThemeHasNoCreationExtra() throws Exception {
        String event = reported("picker", saved("Mine", "USER", "system", "system"));
        assertEquals("theme_selected", event.substring(0, event.indexOf(' ')));
        // A system font or icon pack is reported by its type only, with no name or extra.
        assertEquals(true, event.contains(" creation_reason=user") && event.contains(" font_type=system") && event.contains(" icon_pack_type=system"));
        assertEquals(false, event.contains("creation_reason_extra") || event.contains("font_name") || event.contains("icon_pack_extra"));
    }
}
