/*
 * Defines the inputs of a pricing overview call and small request helpers. Functional interfaces
 * supply the account, the push token and the session, and typealiases rename the request types.
 * buildRequest runs a block on a PurchaseOptionsBuilder to yield an HttpUrl, and pricingOverview
 * applies ActionDispatcher2 case 22 to that builder.
 */
package app.core

import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest

/** What the pricing overview is asked with: the signed-in account, the device's token, the user's session and the client. */
class PricingContext(
    @JvmField val accountProvider: AccountProvider,
    @JvmField val tokenSource: DeviceTokenSource,
    @JvmField val settings: UserSessions,
    @JvmField val httpClient: ApiClient,
)

/** The signed-in account (null when signed out). */
fun interface AccountProvider {
    fun currentAccount(): SignedInAccount?
}

/**
 * Holds only the account's token string.
 */
class SignedInAccount(@JvmField val token: String)

/** The device's push token. */
fun interface DeviceTokenSource {
    /**
     * A suspending call, so callers must be inside a coroutine.
     */
    suspend fun fetchToken(): String
}

/** The user's session with the backend (null when none). */
fun interface UserSessions {
    fun currentSession(): PurchaseAccount?
}

/**
 * These aliases create no new types; each name means exactly its target type.
 */
typealias Request = RequestBuilder

typealias ResponseHandler = PreparedCall

typealias SerializerAdapter<T> = ResponseReader<T>

/** A URL built by block. */
fun buildRequest(block: PurchaseOptionsBuilder.() -> Unit): HttpUrl = ApiRequestsKt.buildRequest { it.block() }

/** The backend's pricing overview for the request: https://api.service.example/v2/external-purchases/pricing (ActionDispatcher2 case 22). */
fun PurchaseOptionsBuilder.pricingOverview(request: PricingOverviewRequest) {
    // The request is captured by the dispatcher, which then acts on this builder.
    ActionDispatcher2(22, request).invoke(this)
}
