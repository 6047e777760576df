package app.core

/** The mask shape of launcher icons; DEFAULT keeps each icon's own shape. */
enum class AvatarShape(@JvmField val id: Int) {
    DEFAULT(0), CIRCLE(1), SQUARE(2), ROUNDED_SQUARE(3);

    companion object
}
