/*
 * Declares type aliases only. Each name is the same type as the AnyconsConfig class or subclass it
 * names, so values pass between both names without conversion.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

// The Anycons styles under the names the icon-pack list uses.
typealias AnyconsStyle = AnyconsConfig
typealias MaterialStyle = AnyconsConfig.Material
typealias StickerStyle = AnyconsConfig.Sticker
typealias DotsStyle = AnyconsConfig.Dots
typealias OutlineStyle = AnyconsConfig.Outline
typealias WatercolorStyle = AnyconsConfig.Watercolor
typealias MarbleStyle = AnyconsConfig.Marble
typealias BrightStyle = AnyconsConfig.Bright
typealias PlainStyle = AnyconsConfig.Plain
typealias OutlineChromaStyle = AnyconsConfig.OutlineChroma
