package app.core;

/** The thumbnail list item of a wallpaper-collection category. */
public interface CategoryThumbnailItem extends ListItem {
}
