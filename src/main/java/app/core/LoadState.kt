/*
 * Player states under one interface: four stateless singletons plus ErrorState, which carries the
 * exception behind a failure.
 */
package app.core

/** The states of a video wallpaper's player, as its loader view and slider show them (Ready.INSTANCE: ready to play). */
interface LoadState

object Idle : LoadState

object Loading : LoadState

object Hidden : LoadState

/** The video needs a newer app than this one. */
object Outdated : LoadState

class ErrorState(@JvmField val exception: Exception) : LoadState
