/*
 * Holds a theme's top padding scale, label visibility and icon shape as final values fixed at
 * construction.
 */
package dralalio.launcher.themes;

import app.core.IconShape;

/** A theme's settings as the theme store describes them (see ThemeSettingsPart); the preview cards draw them. */
public final class ThemeSettings {
    public static final Object Companion = new Object();
    /**
     * The scale is stored as given; no range is checked here.
     */
    public final float topPaddingScale;
    public final LabelVisibility labelVisibility;
    public final IconShape iconStyle;
    /** The shape the theme gives its icons. */
    public final IconShape shape;

    public ThemeSettings(float topPaddingScale, LabelVisibility labelVisibility, IconShape iconStyle) {
        this.topPaddingScale = topPaddingScale;
        this.labelVisibility = labelVisibility;
        this.iconStyle = iconStyle;
        // shape is set from iconStyle, so the two fields always hold the same IconShape.
        this.shape = iconStyle;
    }

    /** LAUNCHER follows the launcher's own setting. */
    public enum LabelVisibility {
        LAUNCHER,
        SHOWN,
        HIDDEN
    }
}
