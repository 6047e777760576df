/*
 * A suspend call that reports, wrapped in a PurchaseState, whether the user holds Pro.
 */
package app.core

/** The Pro purchase as Play Billing reports it. */
interface PurchaseClient {
    suspend fun state(): PurchaseState
}

class PurchaseState(val isPro: Boolean)
