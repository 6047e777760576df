package app.core

/** Options of one icon draw; flag 1 marks an item's own resource. */
class DrawArgs(@JvmField val flags: Int = 0)
