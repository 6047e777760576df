/*
 * A wallpaper list item drawn with the category-thumbnail layout, whose identity is decided by
 * itemId. isSameItem casts its argument to ListItem and delegates to isSameWallpaper.
 * isSameWallpaper matches only another WallpaperCategoryThumbnail whose itemId EqualityUtil
 * reports as equal.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

public final class WallpaperCategoryThumbnail extends WallpaperThumbnailItem {
   public WallpaperCategoryThumbnail(WallpaperInfo info, WallpaperItemHost host) {
      super(info, host);
   }

   @Override
   public final boolean isSameItem(Object other) {
      // Passing an object that is not a ListItem throws ClassCastException.
      return this.isSameWallpaper((ListItem) other);
   }

   @Override
   public final int getLayoutResource() {
      return R.layout.wallpaper_collection_category_thumbnail;
   }

   @Override
   public final boolean isSameWallpaper(ListItem other) {
      // Items of any other class never match, even when they share the same itemId.
      if (other instanceof WallpaperCategoryThumbnail) {
         String otherId = ((WallpaperCategoryThumbnail) other).itemId;
         if (EqualityUtil.areEqual(this.itemId, otherId)) {
            return true;
         }
      }

      return false;
   }
}
