/*
 * Decides whether a theme is free by reading the pro flag of each of its three components.
 */
package app.core

import dralalio.launcher.theming.IconPack

/** Tells whether a theme uses only free components (wallpaper, font, icon pack). */
class ComponentChecker {
    fun check(attributes: ThemeAttributes?): Boolean =
        attributes != null && !(attributes.wallpaper as Wallpaper).pro && !(attributes.font as Font).pro && !(attributes.iconPack as IconPack).pro
}
