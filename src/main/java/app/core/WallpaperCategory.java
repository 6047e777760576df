/*
 * Value object for one wallpaper category: its name, its wallpaper items, and the header,
 * thumbnail and optional spacer items shown with it. Equality, hashing and the text form all cover
 * these same five fields.
 */
package app.core;

import java.util.List;

public final class WallpaperCategory {
    public final String name;
    public final List wallpaperItems;
    public final CategoryHeaderItem categoryHeaderItem;
    public final CategoryThumbnailItem categoryThumbnailItem;
    public final SpacerItem spacerItem;

    public WallpaperCategory(String name, List wallpaperItems, CategoryHeaderItem categoryHeaderItem, CategoryThumbnailItem categoryThumbnailItem, SpacerItem spacerItem) {
        this.name = name;
        this.wallpaperItems = wallpaperItems;
        this.categoryHeaderItem = categoryHeaderItem;
        this.categoryThumbnailItem = categoryThumbnailItem;
        this.spacerItem = spacerItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperCategory)) {
            return false;
        }
        WallpaperCategory wallpaperCategory = (WallpaperCategory) obj;
        // Compares all five fields pairwise through StringUtils.areEqual, and any single mismatch
        // returns false.
        if (!StringUtils.areEqual(this.name, wallpaperCategory.name) || !StringUtils.areEqual(this.wallpaperItems, wallpaperCategory.wallpaperItems) || !StringUtils.areEqual(this.categoryHeaderItem, wallpaperCategory.categoryHeaderItem) || !StringUtils.areEqual(this.categoryThumbnailItem, wallpaperCategory.categoryThumbnailItem) || !StringUtils.areEqual(this.spacerItem, wallpaperCategory.spacerItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order name, items, header, thumbnail, spacer, as h = h*31 +
        // next. With every hash equal to 1 and no spacer: 1*31+1=32, 32*31+1=993, 993*31+1=30784,
        // 30784*31+0=954304.
        int hashCode = (this.categoryHeaderItem.hashCode() + ((this.wallpaperItems.hashCode() + (this.name.hashCode() * 31)) * 31)) * 31;
        hashCode = (this.categoryThumbnailItem.hashCode() + hashCode) * 31;
        SpacerItem spacer = this.spacerItem;
        // Only spacerItem is null-checked, so a null name, list, header or thumbnail makes
        // hashCode throw NullPointerException.
        return (spacer == null ? 0 : spacer.hashCode()) + hashCode;
    }

    @Override
    public final String toString() {
        return "WallpaperCategory(name=" + this.name + ", wallpaperItems=" + this.wallpaperItems + ", categoryHeaderItem=" + this.categoryHeaderItem + ", categoryThumbnailItem=" + this.categoryThumbnailItem + ", spacerItem=" + this.spacerItem + ")";
    }
}
