/*
 * Data-class equality, so keys match when item and id both do; forItem gives non-resource items id
 * 0.
 */
package app.core

/** Cache key of a drawn icon: the item (if any) and the resource id. */
data class IconKey(val item: ClickEvent?, val id: Int) {
    companion object {
        @JvmStatic
        fun forItem(item: ClickEvent) = IconKey(item, (item as? ResourceItem)?.resId ?: 0)
    }
}
