/*
 * Builds the customer-portal endpoint, attaches device headers made from the session's current id
 * and the account's user id, and runs the call on the IO dispatcher, returning the url field of
 * the decoded JSON response.
 */
package app.core

import dralalio.launcher.backend.purchase.stripe.model.CustomerPortalResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchCustomerPortalUrl(
    session: PurchaseBackend,
    accounts: PurchaseAccount,
): String = withContext(Dispatchers.IO) {
    val url = EndpointBuilder().apply {
        backendBase(true)
        path("external-purchases")
        path("customer-portal")
    }.build()
    val sessionId = session.sessionIds.current()
    val deviceInfo = SessionDeviceInfo(
        deviceId = sessionId,
        sessionId = accounts.userId,
    )
    val request = RequestSpec().apply {
        endpoint = url
        deviceHeaders(deviceInfo)
    }
    // Nothing is caught here, so anything executeCall throws reaches the caller.
    executeCall(
        session.client,
        PreparedCall(request),
        JsonResponseReader(CustomerPortalResponse.serializer()),
    ).url
}
