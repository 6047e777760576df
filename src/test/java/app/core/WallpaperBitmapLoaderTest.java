/*
 * Exercises WallpaperBitmapLoader, which gets a theme's wallpaper bitmap through ThemeHost from
 * the WallpaperBitmap table or from the theme's picture file under files/wallpapers. Stored rows
 * are matched by theme and by a 0 or 1 column that the dark flag selects. With no row, the picture
 * file is decoded and comes back dimmed when dark is set. The refreshed light load leaves the
 * table empty, while the later dark load without refresh adds one row. With neither a row nor a
 * file, the load gives null. Native graphics mode makes eraseColor, compress and getPixel work on
 * real pixel data.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperBitmapLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Database database = (Database) ServiceLocator.getInstance().scopeRegistry.rootScope.get(Database.class);
    private final SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
    private final ThemeHost host = new ThemeHost(new DatabaseHelper(context, database, null), new ThemeStore(context));

    /**
     * Only the width varies (the height is always 2), so the width of a loaded bitmap shows which
     * stored picture it came from.
     */
    private static byte[] png(int width, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    private Bitmap load(String theme, boolean refresh, boolean dark) throws Exception {
        WallpaperBitmapLoader loader = new WallpaperBitmapLoader(host, refresh, dark, new StateChecker(new ThemeItem(theme), false));
        // runBlocking waits for the suspend load and returns its result, which may be null.
        IconBitmap holder = (IconBitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loader.loadBitmap(scope, c));
        return holder == null ? null : holder.bitmap;
    }

    private int stored(String theme) {
        try (Cursor cursor = db.query("SELECT count(*) FROM WallpaperBitmap WHERE theme_id = ?", new Object[] {theme})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void eachVariantIsReadFromItsStoredBitmap() throws Exception {
        // Sea gets a 3-wide white picture in variant 0 and a 5-wide black one in variant 1, so the
        // returned width tells which row the dark flag chose.
        db.execSQL("INSERT INTO WallpaperBitmap VALUES ('Sea', 0, ?), ('Sea', 1, ?)", new Object[] {png(3, Color.WHITE), png(5, Color.BLACK)});
        assertEquals(3, load("Sea", false, false).getWidth());
        assertEquals(5, load("Sea", false, true).getWidth());
    }

    @Test
    public void theThemesOwnPictureIsLoadedDimmedWhenDarkAndKeptUnlessRefreshed() throws Exception {
        File picture = new File(context.getFilesDir(), "wallpapers/Mine");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png(4, Color.WHITE));
        }
        // A light load keeps the picture's white pixels as they are.
        assertEquals(Color.WHITE, load("Mine", true, false).getPixel(0, 0));
        assertEquals(0, stored("Mine"));

        Bitmap dark = load("Mine", false, true);
        // White has red 255, so a red value below 200 shows that the dark load dimmed the picture.
        assertTrue(Color.red(dark.getPixel(0, 0)) < 200);
        assertEquals(1, stored("Mine"));
        // Other has neither a stored row nor a picture file.
        assertNull(load("Other", false, false));
    }
}
