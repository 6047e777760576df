/*
 * Describes the Anycons icon styles as a closed set of configs: each subclass is one style, and
 * its properties are that style's options, each chosen from an enum nested in the style. Because
 * the class is sealed, the set of styles is fixed to this file. The data classes compare and hash
 * by their options.
 */
package dralalio.launcher.icon.icon_pack.anycons

import app.core.SerializableConfig

/** One of the built-in Anycons icon styles with its options; the icon-pack picker lists them. */
sealed class AnyconsConfig : SerializableConfig() {
    /** A style the picker does not offer. */
    open val isHidden: Boolean get() = false

    /**
     * JvmField exposes these properties to Java as plain public fields; styles without it keep
     * Kotlin getters.
     */
    data class Material(@JvmField val shade: Shade, @JvmField val thickness: Thickness) : AnyconsConfig() {
        enum class Shade { VIVID, PASTEL, DARK }
        /**
         * Each style nests its own enums, so Material.Thickness and Outline.Thickness are separate
         * types even though their constants match.
         */
        enum class Thickness { THIN, BOLD }
    }

    data class Sticker(val colorPalette: ColorPalette) : AnyconsConfig() {
        enum class ColorPalette { APP_COLORS, OPAL }
    }

    data class Dots(@JvmField val shape: Shape, @JvmField val palette: ColorPalette) : AnyconsConfig() {
        enum class Shape { DOT, SQUARE }
        enum class ColorPalette { APP_COLORS, MONOCHROME }
    }

    data class Outline(@JvmField val fillType: FillType, @JvmField val thickness: Thickness) : AnyconsConfig() {
        enum class FillType { NO_FILL, FILL }
        enum class Thickness { THIN, BOLD }
    }

    data class Watercolor(val colorPalette: ColorPalette) : AnyconsConfig() {
        enum class ColorPalette { APP_COLORS }
    }

    data class Marble(val colorPalette: ColorPalette) : AnyconsConfig() {
        enum class ColorPalette { WHITE, BLACK }
    }

    data class Bright(val colorPalette: ColorPalette) : AnyconsConfig() {
        enum class ColorPalette { APP_COLORS }
    }

    class Plain : AnyconsConfig() {
        /**
         * Plain has no options, so every Plain equals every other and all of them hash to 0.
         */
        override fun equals(other: Any?) = other is Plain
        override fun hashCode() = 0
    }

    data class OutlineChroma(@JvmField val thickness: Thickness, @JvmField val palette: ColorPalette) : AnyconsConfig() {
        enum class Thickness { THIN, BOLD }
        enum class ColorPalette { APP_COLORS }
    }
}
