/*
 * Turns saved JSON text into an AnyconsConfig. The style field picks the variant, and each variant
 * reads only its own option fields, which are mapped to enum constants by exact name. Every
 * failure reaches the caller as a SerializationException.
 */
package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Reads a saved Anycons config: a JSON object naming its style and that style's options. */
object ConfigParser {
    @JvmStatic
    fun parse(text: String): AnyconsConfig = try {
        // Malformed JSON throws SerializationException, while valid JSON that is not an object
        // throws IllegalArgumentException, which is wrapped below.
        val json = Json.parseToJsonElement(text).jsonObject
        // Fields the chosen style does not read are ignored; Plain reads none at all.
        when (json.option("style")) {
            "Material" -> AnyconsConfig.Material(json.enum("shade"), json.enum("thickness"))
            "Sticker" -> AnyconsConfig.Sticker(json.enum("colorPalette"))
            "Dots" -> AnyconsConfig.Dots(json.enum("shape"), json.enum("colorPalette"))
            "Outline" -> AnyconsConfig.Outline(json.enum("fillType"), json.enum("thickness"))
            "Watercolor" -> AnyconsConfig.Watercolor(json.enum("colorPalette"))
            "Marble" -> AnyconsConfig.Marble(json.enum("colorPalette"))
            "Bright" -> AnyconsConfig.Bright(json.enum("colorPalette"))
            "Plain" -> AnyconsConfig.Plain()
            "OutlineChroma" -> AnyconsConfig.OutlineChroma(json.enum("thickness"), json.enum("colorPalette"))
            else -> throw SerializationException("Unknown Anycons style in $text")
        }
    } catch (e: SerializationException) {
        // SerializationException extends IllegalArgumentException, so this clause must come first
        // or the exception would be wrapped again.
        throw e
    } catch (e: IllegalArgumentException) {
        // Not an object, or an option value the style does not have.
        throw SerializationException(e.message, e)
    }

    private fun JsonObject.option(name: String): String =
        this[name]?.jsonPrimitive?.content ?: throw SerializationException("Field '$name' is missing")

    /**
     * Matching is case-sensitive; an unknown name throws IllegalArgumentException, which parse
     * turns into a SerializationException.
     */
    private inline fun <reified E : Enum<E>> JsonObject.enum(name: String): E = enumValueOf(option(name))
}
