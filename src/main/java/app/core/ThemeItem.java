package app.core;

/** One theme of the themes list; the theme screens find and order themes by name. */
public final class ThemeItem {
    public final String name;

    public ThemeItem(String name) {
        this.name = name;
    }
}
