package app.core;

/** The header list item of a wallpaper-collection category. */
public interface CategoryHeaderItem extends ListItem {
}
