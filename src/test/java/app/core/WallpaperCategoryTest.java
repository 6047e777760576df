/*
 * Checks that WallpaperCategory has value equality and a hash folded over its name, items, header,
 * thumbnail and optional spacer. An equal but distinct item list and a fresh equal SpacerItem
 * still give equal categories, while a missing spacer makes them differ.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WallpaperCategoryTest {
    /**
     * Anonymous subclasses keep identity equality, so categories compare equal only when they
     * share these exact instances.
     */
    private final CategoryHeaderItem header = new CategoryHeaderItem() {};
    private final CategoryThumbnailItem thumbnail = new CategoryThumbnailItem() {};
    private final List<String> items = Arrays.asList("a", "b");

    @Test
    public void categoriesWithTheSameFieldsAreEqualAndHashAlike() {
        WallpaperCategory one = new WallpaperCategory("Nature", items, header, thumbnail, new SpacerItem(1, 8));
        WallpaperCategory two = new WallpaperCategory("Nature", Arrays.asList("a", "b"), header, thumbnail, new SpacerItem(1, 8));
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        assertNotEquals(one, new WallpaperCategory("Nature", items, header, thumbnail, null));
    }

    @Test
    public void aMissingSpacerAddsNothingToTheHash() {
        WallpaperCategory category = new WallpaperCategory("Nature", items, header, thumbnail, null);
        // The hash folds h = h * 31 + field, starting from the name; a null spacer adds 0, leaving
        // only the last * 31.
        int expected = (thumbnail.hashCode() + (header.hashCode() + (items.hashCode() + "Nature".hashCode() * 31) * 31) * 31) * 31;
        assertEquals(expected, category.hashCode());
    }

    @Test(expected = NullPointerException.class)
    public void aMissingNameMakesHashCodeThrow() {
        // The name's hashCode is called without a null check, so a null name throws.
        new WallpaperCategory(null, items, header, thumbnail, null).hashCode();
    }
}
