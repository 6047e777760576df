/*
 * Value object holding a theme's wallpaper, at-a-glance style id, font and icon pack, with equals
 * and hashCode both covering all four fields.
 */
package app.core;

import dralalio.launcher.theming.IconPack;

public final class ThemeAttributes {

  public final Wallpaper wallpaper;

  public final String atAGlanceStyleUuid;

  public final Font font;

  public final IconPack iconPack;

  public ThemeAttributes(
    Wallpaper wallpaper,
    String atAGlanceStyleUuid,
    Font font,
    IconPack iconPack
  ) {
    this.wallpaper = wallpaper;
    this.atAGlanceStyleUuid = atAGlanceStyleUuid;
    this.font = font;
    this.iconPack = iconPack;
  }

  @Override
  public final boolean equals(Object a) {
    if (this == a) return true;
    if (!(a instanceof ThemeAttributes)) return false;
    final ThemeAttributes b = (ThemeAttributes) a;
    // wallpaper, font and iconPack are dereferenced directly, so a null one on this object throws
    // NullPointerException; the style id alone goes through StringUtils.equals.
    if (!(wallpaper.equals(b.wallpaper))) return false;
    if (!(StringUtils.equals(atAGlanceStyleUuid, b.atAGlanceStyleUuid)))
      return false;
    if (!(font.equals(b.font))) return false;
    if (!(iconPack.equals(b.iconPack))) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 31 between fields in declaration order; Hashing.combine takes the style id
    // step.
    int h = (wallpaper.hashCode()) * 31;
    h = Hashing.combine(atAGlanceStyleUuid, h, 31);
    h = (h + (font.hashCode())) * 31;
    h = h + (iconPack.hashCode());
    return h;
  }

  @Override
  public final String toString() {
    // The label reads ProRelevantThemeAttributes, not the class name, so text searches must use
    // it.
    return "ProRelevantThemeAttributes(wallpaper=" +
    wallpaper +
    ", atAGlanceStyleUuid=" +
    atAGlanceStyleUuid +
    ", font=" +
    font +
    ", iconPack=" +
    iconPack +
    ')';
  }
}
