package app.core

import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse
import java.util.Locale

/**
 * Requests the pricing overview for the current locale and account, attaching the device
 * token and, when a user is signed in, the user id.
 */
internal suspend fun fetchPricingOverview(owner: PricingContext) = run {
    // Prefer the formatting locale where the platform supports locale categories
    val preferredLocale = if (Platform.supportsLocaleCategory) {
        // Locale.Category.FORMAT is the locale used for number and currency formatting, which can
        // differ from the display locale.
        Locale.getDefault(Locale.Category.FORMAT)
    } else {
        Locale.getDefault()
    }

    val session = owner.accountProvider.currentAccount()

    val request = PricingOverviewRequest(
        locale = preferredLocale,
        account = session?.token
    )

    val url = buildRequest {
        pricingOverview(request)
    }

    // The device token is always attached, whether or not a user is signed in.
    val deviceToken = owner.tokenSource.fetchToken()
    // With a signed-in session the user id is sent alongside the token; otherwise only the token
    // is sent.
    val deviceInfo = owner.settings.currentSession()
        ?.let { user -> SessionDeviceInfo(deviceToken, user.userId) }
        ?: DeviceInfo(deviceToken)

    val newRequest = Request().apply {
        this.url = url
        withDeviceInfo(deviceInfo)
    }

    val handler = ResponseHandler(newRequest)
    val transformer = SerializerAdapter<PricingOverviewResponse>(
        PricingOverviewResponse.serializer()
    )

    // Only the decoded response body is returned to the caller.
    ApiClient.execute(owner.httpClient, handler, transformer).data
}
