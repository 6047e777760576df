/*
 * Turns a theme item into an analytics event: report starts work on its own background scope,
 * buildBundle flattens the theme's wallpaper, icon, font, text-color and creation settings into
 * bundle keys, and the event is logged with the reason. Because the scope uses a SupervisorJob,
 * one failed report does not cancel later ones, and report returns without waiting for the event.
 */
package app.core

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ThemeAnalyticsReporter(
    private val themeStore: ThemeStore,
) : ThemeAnalytics {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun report(reason: String, item: ThemeItem) {
        scope.launch {
            val bundle = buildBundle(item)
            // Only the exact reason "launcher.ui.composition" maps to initial_value_reported;
            // every other reason, including an empty one, becomes theme_selected.
            val eventT = if (reason == "launcher.ui.composition") {
                "initial_value_reported"
            } else {
                "theme_selected"
            }
            // The reason is put before putAll, and buildBundle writes no key named reason, so it
            // is kept.
            logEvent(eventT) {
                putString("reason", reason)
                putAll(bundle)
            }
        }
    }

    private suspend fun buildBundle(item: ThemeItem) = Bundle().apply {
        val theme = item.definition.theme.value
        val icons = theme.icons
        val font = theme.font

        putString("theme_id", item.id)

        // If loading the wallpaper fails, getOrNull yields null and no wallpaper keys are written,
        // while the rest of the bundle is still built.
        themeStore.loadWallpaper(theme.id).getOrNull()?.also {
            // Only theme and collection wallpapers add a wallpaper_id, read from their metadata.
            val (type, extra) = when (it) {
                is ExternalWallpaper -> "external" to null
                is UserWallpaper -> "user" to null
                is ThemeWallpaper -> "theme" to
                    (it.entry.metadata as ThemeWallpaperInfo).id
                is CollectionWallpaper -> "wallpaper_collection" to
                    (it.entry.metadata as CollectionWallpaperInfo).id
            }

            putString("wallpaper_type", type)
            extra?.let { putString("wallpaper_id", it) }
        }

        putString("at_a_glance_style", theme.glanceStyle.key)

        // A null second value means the matching extra key is left out, e.g. an Anycons pack
        // writes icon_pack_type anycons plus its style, while a system pack writes only the type.
        val (iconPackType, iconPackExtra) = when (val source = icons.iconPack) {
            is SystemIconPack -> "system" to null
            is AnyconsIconPack -> "anycons" to source.style
            is ThirdPartyIconPack -> "third_party" to null
        }
        putString("icon_pack_type", iconPackType)
        iconPackExtra?.let { putString("icon_pack_extra", it) }

        putLong("icon_size", icons.size)

        putString(
            "icon_shape",
            when (icons.shape) {
                IconShape.CIRCLE -> "circle"
                IconShape.SQUIRCLE -> "squircle"
                IconShape.ROUNDED_SQUARE -> "rounded_square"
            },
        )

        // Both named families and bundled fonts report font_type niagara and differ only in
        // font_name.
        val (fontType, fontName) = when (val source = font.source) {
            is SystemFont -> "system" to null
            is WorkSansFont -> "niagara" to "worksans"
            is JosefinSansFont -> "niagara" to "josefinsans"
            is BundledFont -> "niagara" to source.family.name
            is UserFont -> "user" to null
        }
        putString("font_type", fontType)
        fontName?.let { putString("font_name", it) }

        putString(
            "text_color",
            when (theme.textColor) {
                WallpaperTextColor -> "wallpaper"
                LightTextColor -> "light"
                DarkTextColor -> "dark"
            },
        )

        // Only predefined and imported creations add creation_reason_extra.
        val (creationReason, creationExtra) = when (val reason = item.creationReason) {
            UserCreation -> "user" to null
            WallpaperChangeCreation -> "wallpaper_change" to null
            InitialMigrationCreation -> "initial_migration" to null
            is PredefinedThemeCreation -> "predefined_theme" to reason.themeId
            is ImportedCreation -> "imported" to reason.source
        }
        putString("creation_reason", creationReason)
        creationExtra?.let { putString("creation_reason_extra", it) }
    }
}
