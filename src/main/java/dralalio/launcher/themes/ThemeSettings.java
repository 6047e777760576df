package dralalio.launcher.themes;

import app.core.IconShape;

/** A theme's settings as the theme store describes them (see ThemeSettingsPart). */
public final class ThemeSettings {
    public static final Object Companion = new Object();
    /** The shape the theme gives its icons. */
    public final IconShape shape;

    private ThemeSettings() {
        this.shape = IconShape.current();
    }
}
