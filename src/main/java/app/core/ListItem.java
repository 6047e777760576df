package app.core;

/** An item of a list screen (wallpaper tiles, survey cards, ...). */
public interface ListItem {
}
