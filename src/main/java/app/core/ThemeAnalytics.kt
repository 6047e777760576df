/*
 * Turns a theme's stored attributes into a ThemeSpec and declares the value types that describe a
 * theme: icon pack, font, text colour, creation reason and wallpaper source. ThemeDescription
 * builds its spec lazily through ThemeSpec.of, which maps string ids onto the sealed source types.
 * logEvent sends one analytics event with a new Bundle that the caller's block fills.
 */
package app.core

import android.os.Bundle

/** Reports which themes are selected. */
interface ThemeAnalytics

/** Logs an analytics event with the parameters the block puts in. */
fun logEvent(name: String, block: Bundle.() -> Unit) = AnalyticsLogger.logEvent(name, Bundle().apply(block))

/** A theme as its stored attributes describe it; read when first asked for. */
class ThemeDescription(id: String, config: ThemeConfigState) {
    // Built on the first read of theme.value from the attributes at that moment. A later change to
    // config's state does not rebuild it.
    val theme: Lazy<ThemeSpec> = lazy { ThemeSpec.of(id, config.state.value) }
}

/** Icon size and shape are not stored with a theme: it shows them at 100 % and round. */
class ThemeSpec(val id: String, val icons: ThemeIcons, val font: ThemeFont, val glanceStyle: GlanceStyle, val textColor: TextColor) {
    companion object {
        fun of(id: String, attributes: ThemeAttributes): ThemeSpec {
            val pack = attributes.iconPack.id
            val font = attributes.font.name
            // Text colour is always WallpaperTextColor here, and a missing glance style id falls
            // back to the key "default".
            return ThemeSpec(
                id,
                ThemeIcons(
                    when {
                        // "system" is matched before the prefix test. A prefixed id keeps the rest
                        // as its style, and any other id, including an empty one, becomes a
                        // ThirdPartyIconPack named by it.
                        pack == "system" -> SystemIconPack
                        pack.startsWith("anycons:") -> AnyconsIconPack(pack.removePrefix("anycons:"))
                        else -> ThirdPartyIconPack(pack)
                    },
                    100L,
                    IconShape.CIRCLE,
                ),
                ThemeFont(
                    when {
                        // Exact names are checked before the "user:" prefix, so "user:/a.ttf"
                        // gives UserFont("/a.ttf"). An unknown name becomes a bundled font family
                        // of that name.
                        font == "system" -> SystemFont
                        font == "worksans" -> WorkSansFont
                        font == "josefinsans" -> JosefinSansFont
                        font.startsWith("user:") -> UserFont(font.removePrefix("user:"))
                        else -> BundledFont(FontFamily(font))
                    },
                ),
                GlanceStyle(attributes.atAGlanceStyleUuid ?: "default"),
                WallpaperTextColor,
            )
        }
    }
}

class ThemeIcons(val iconPack: IconPackSource, val size: Long, val shape: IconShape)

class ThemeFont(val source: FontSource)

class GlanceStyle(val key: String)

/**
 * Sealed, so a when over pack sources covers all three cases without an else branch.
 */
sealed class IconPackSource
object SystemIconPack : IconPackSource()
class AnyconsIconPack(val style: String) : IconPackSource()
class ThirdPartyIconPack(val packageName: String) : IconPackSource()

/**
 * Sealed, so every font source is one of the five subclasses below.
 */
sealed class FontSource
object SystemFont : FontSource()
object WorkSansFont : FontSource()
object JosefinSansFont : FontSource()
class FontFamily(val name: String)
class BundledFont(val family: FontFamily) : FontSource()
class UserFont(val path: String) : FontSource()

/**
 * Sealed, with three fixed options that carry no data.
 */
sealed class TextColor
object WallpaperTextColor : TextColor()
object LightTextColor : TextColor()
object DarkTextColor : TextColor()

sealed class CreationReason {
    companion object {
        /** A theme made by the user, or one it was given: predefined (under its name) or imported. */
        @JvmStatic
        fun of(name: String, source: Any?): CreationReason = when (source) {
            // when compares with equals, so any other source, null included, gives UserCreation.
            // An imported theme always records "file" as its source, and the name is kept only for
            // predefined themes.
            ThemeOrigin.PREDEFINED -> PredefinedThemeCreation(name)
            ThemeOrigin.IMPORTED -> ImportedCreation("file")
            else -> UserCreation
        }
    }
}
object UserCreation : CreationReason()
object WallpaperChangeCreation : CreationReason()
object InitialMigrationCreation : CreationReason()
class PredefinedThemeCreation(val themeId: String) : CreationReason()
class ImportedCreation(val source: String) : CreationReason()

/** Where a theme's wallpaper comes from. */
sealed class StoredWallpaper
object ExternalWallpaper : StoredWallpaper()
object UserWallpaper : StoredWallpaper()
class ThemeWallpaper(val entry: WallpaperEntry) : StoredWallpaper()
class CollectionWallpaper(val entry: WallpaperEntry) : StoredWallpaper()
/**
 * Keeps its metadata untyped, and both wallpaper kinds that hold an entry share this one type.
 */
class WallpaperEntry(val metadata: Any)
class ThemeWallpaperInfo(val id: String)
class CollectionWallpaperInfo(val id: String)
