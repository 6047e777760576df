/*
 * Checks how WallpaperCategoryThumbnail decides sameness. isSameItem compares only the wallpaper
 * id, so a renamed tile still matches and a tile with another id does not. isSameWallpaper is
 * false for a ListItem that is no tile. isSameItem casts its argument to ListItem, so a String
 * makes it throw ClassCastException.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import org.junit.Test;

public class WallpaperCategoryThumbnailTest {
    private static WallpaperCategoryThumbnail tile(String id, String name) {
        return new WallpaperCategoryThumbnail(new WallpaperInfo(id, name), null);
    }

    @Test
    public void aTileIsTheSameItemOnlyAsACategoryTileWithTheSameId() {
        WallpaperCategoryThumbnail nature = tile("nature", "Nature");
        assertTrue(nature.isSameItem(tile("nature", "Renamed")));
        assertFalse(nature.isSameItem(tile("city", "Nature")));
        assertFalse(nature.isSameWallpaper(new ListItem() { }));
    }

    @Test(expected = ClassCastException.class)
    public void comparingWithSomethingThatIsNoListItemThrows() {
        tile("nature", "Nature").isSameItem("nature");
    }
}
