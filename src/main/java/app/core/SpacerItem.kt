package app.core

/** A blank list item of a fixed height; Kotlin because PurchaseItemsBuilder builds it with named arguments. */
data class SpacerItem(val number: Int, val fixedHeight: Int) : ListItem
