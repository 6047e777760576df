/*
 * Loads the template on each call and compares by equals; a failed load equals only null
 * attributes.
 */
package app.core

/** Tells whether a theme's attributes are exactly those of the free template theme. */
class FreeThemeMatcher(private val themeLoader: ThemeLoader) {
    suspend fun matches(attributes: ThemeAttributes?): Boolean = attributes == themeLoader.loadTemplate().getOrNull()
}
