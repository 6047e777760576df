/*
 * Builds the list of icon pack choices: built-in Anycons styles first, then icon packs from
 * installed apps. A saved configuration string, when present and valid, replaces the matching
 * built-in default. Installed packs come from querying each action in a string resource array. The
 * external packages are deduplicated and sorted, then appended after the built-in items.
 */
package app.core

import android.content.Intent
import android.content.pm.ResolveInfo
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Bright.ColorPalette as BrightPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.Shape
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots.ColorPalette as DotsPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Marble.ColorPalette as MarblePalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Shade
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.FillType
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.Thickness as OutlineThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.ColorPalette as OutlineChromaPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.Thickness as OutlineChromaThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Sticker.ColorPalette as StickerPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Watercolor.ColorPalette as WatercolorPalette
import kotlinx.serialization.SerializationException

class IconPackLoader(
    private val savedConfig: String?,
    private val appContext: AppContext,
) {
    suspend fun load(): List<Any> {
        var savedAnyconsConfig: AnyconsStyle? = null
        // The string is parsed only when it is recognised as an Anycons config; bad content gives
        // a null result, so every built-in entry keeps its default.
        if (savedConfig != null && IconPackKeys.isAnyconsConfig(savedConfig)) {
            savedAnyconsConfig = try {
                ConfigParser.parse(savedConfig)
            } catch (e: SerializationException) {
                null
            }
        }

        val defaultConfigs = listOf(
            MaterialStyle(Shade.VIVID, Thickness.BOLD),
            StickerStyle(StickerPalette.APP_COLORS),
            DotsStyle(Shape.DOT, DotsPalette.APP_COLORS),
            OutlineStyle(FillType.NO_FILL, OutlineThickness.THIN),
            WatercolorStyle(WatercolorPalette.APP_COLORS),
            MarbleStyle(MarblePalette.WHITE),
            BrightStyle(BrightPalette.APP_COLORS),
            PlainStyle(),
            OutlineChromaStyle(OutlineChromaThickness.BOLD, OutlineChromaPalette.APP_COLORS),
        )

        // A saved configuration replaces the default of the same style.
        val itemList = buildList {
            // Hidden styles are dropped before any substitution, so a saved config for a hidden
            // style never appears.
            for (config in defaultConfigs.filterNot { it.isHidden }) {
                // The match is by exact runtime class, so a saved OutlineStyle replaces the
                // OutlineStyle(NO_FILL, THIN) default but keeps that default's position in the
                // list.
                val resolvedConfig = if (savedAnyconsConfig?.javaClass == config.javaClass) savedAnyconsConfig else config
                add(IconPackItem(resolvedConfig!!))
            }
        }

        val intents = ArrayList<ResolveInfo>()
        // The same app can answer several actions, so its ResolveInfo may be repeated in intents.
        for (action in appContext.context.resources.getStringArray(R.array.icon_pack_launchers)) {
            intents.addAll(queryIntentActivitiesCompat(appContext.packageManager, Intent(action), 4))
        }

        // The set drops packages found through more than one action, and packages for which the
        // provider returns null are skipped.
        val externalPackage = buildSet {
            for (info in intents) {
                appContext.packageInfoProvider.getIconPackPackage(info.activityInfo.packageName)?.let { add(it) }
            }
        }

        // Built-in items stay in their fixed order ahead of the sorted external packs.
        return itemList + externalPackage.sortedWith(IconPackComparator(1))
    }
}
