/*
 * Lets Java code copy the Anycons config data classes while keeping chosen fields. Each copier
 * takes the config, two new values and a bitmask, and calls the data class's copy with either the
 * current or the new value for each field.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

// The data classes' copy with default arguments, under the names the style editor calls: a set
// bit of defaults keeps that parameter's current value (bit 1 the first, bit 2 the second).

object AnyconsConfigCopier {
    /**
     * Bit 1 keeps the first field and bit 2 keeps the second. With defaults 1 the shade is kept
     * and the new thickness taken, and with defaults 3 both fields are copied unchanged. A new
     * value whose bit is clear must be non-null, since !! throws otherwise.
     */
    @JvmStatic
    fun copyWith(config: AnyconsConfig.Material, shade: AnyconsConfig.Material.Shade?, thickness: AnyconsConfig.Material.Thickness?, defaults: Int) =
        config.copy(if (defaults and 1 != 0) config.shade else shade!!, if (defaults and 2 != 0) config.thickness else thickness!!)
}

object OutlineConfigCopier {
    @JvmStatic
    fun copyWith(config: AnyconsConfig.Outline, fillType: AnyconsConfig.Outline.FillType?, thickness: AnyconsConfig.Outline.Thickness?, defaults: Int) =
        config.copy(if (defaults and 1 != 0) config.fillType else fillType!!, if (defaults and 2 != 0) config.thickness else thickness!!)
}

object OutlineChromaConfigCopier {
    @JvmStatic
    fun copyWith(config: AnyconsConfig.OutlineChroma, thickness: AnyconsConfig.OutlineChroma.Thickness?, palette: AnyconsConfig.OutlineChroma.ColorPalette?, defaults: Int) =
        config.copy(if (defaults and 1 != 0) config.thickness else thickness!!, if (defaults and 2 != 0) config.palette else palette!!)
}

object DotsConfigCopier {
    @JvmStatic
    fun copyWith(config: AnyconsConfig.Dots, shape: AnyconsConfig.Dots.Shape?, palette: AnyconsConfig.Dots.ColorPalette?, defaults: Int) =
        config.copy(if (defaults and 1 != 0) config.shape else shape!!, if (defaults and 2 != 0) config.palette else palette!!)
}
