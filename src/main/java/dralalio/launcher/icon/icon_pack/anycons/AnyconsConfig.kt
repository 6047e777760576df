package dralalio.launcher.icon.icon_pack.anycons

/** One of the built-in Anycons icon styles with its options; the icon-pack picker lists them. */
sealed class AnyconsConfig {
    /** A style the picker does not offer. */
    open val isHidden: Boolean get() = false

    data class Material(val shade: Shade, val thickness: Thickness) : AnyconsConfig() {
        enum class Shade { VIVID, PASTEL, DARK }
        enum class Thickness { THIN, BOLD }
    }

    data class Sticker(val colorPalette: ColorPalette) : AnyconsConfig() {
        enum class ColorPalette { APP_COLORS, OPAL }
    }

    data class Dots(val shape: Shape, val colorPalette: ColorPalette) : AnyconsConfig() {
        enum class Shape { DOT, SQUARE }
        enum class ColorPalette { APP_COLORS, MONOCHROME }
    }

    data class Outline(val fillType: FillType, val thickness: Thickness) : AnyconsConfig() {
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
        override fun equals(other: Any?) = other is Plain
        override fun hashCode() = 0
    }

    data class OutlineChroma(val thickness: Thickness, val colorPalette: ColorPalette) : AnyconsConfig() {
        enum class Thickness { THIN, BOLD }
        enum class ColorPalette { APP_COLORS }
    }
}
