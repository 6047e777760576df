/*
 * Checks WallpaperLoader against a real ThemeStore. Each load saves a user theme named Aurora with
 * the given wallpaper id, applies it, and then loads the current theme's wallpaper. Each step runs
 * in its own runBlocking, so the save and the apply have finished before the load starts. A
 * "file:" id names a file under files/wallpapers, which is decoded and given a palette. "default"
 * gives a palette and no bitmap, and a missing file makes load throw FileNotFoundException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import dralalio.launcher.theming.IconPack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ThemeStore store = new ThemeStore(context);
    /**
     * The same store is passed in both places, so theme lookups and wallpaper storage both go to
     * it.
     */
    private final WallpaperLoader loader = new WallpaperLoader(new WallpaperRepository(store, store));

    /** Stores and applies a theme with that wallpaper, then loads the current theme's wallpaper. */
    private WallpaperLoadResult load(String wallpaperId) throws InterruptedException {
        ThemeAttributes attributes = new ThemeAttributes(new Wallpaper(wallpaperId, false), null, new Font("system", false), new IconPack("system", false));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.save("Aurora", attributes, ThemeOrigin.USER, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.getApplied().saveTheme(new ThemeRef("Aurora", 0), c));
        return (WallpaperLoadResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> loader.load(scope, c));
    }

    private File wallpaperFile(String name) {
        File directory = new File(context.getFilesDir(), "wallpapers");
        // mkdirs creates the directory before the file is written; if the directory already
        // exists, the call does nothing.
        directory.mkdirs();
        return new File(directory, name);
    }

    @Test
    public void aPickedFileIsDecodedAndTheDefaultHasNoBitmap() throws Exception {
        try (FileOutputStream out = new FileOutputStream(wallpaperFile("beach.png"))) {
            // A 4 by 2 picture, so a width of 4 shows that the picked file was decoded.
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperLoadResult picked = load("file:beach.png");
        assertEquals(4, picked.getBitmap().getWidth());
        assertNotNull(picked.getPalette());

        WallpaperLoadResult none = load("default");
        assertNull(none.getBitmap());
        assertNotNull(none.getPalette());
    }

    @Test
    public void aMissingFileFails() throws Exception {
        try {
            load("file:gone.png");
            throw new AssertionError("no failure");
        } catch (Exception expected) {
            assertTrue(expected.toString(), expected instanceof FileNotFoundException);
        }
    }
}
