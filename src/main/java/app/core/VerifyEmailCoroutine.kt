/*
 * Sends a verify-email request to the account API. It builds the URL from the API base plus
 * "verify-email", puts the email, tokens and resend flag in the body, and adds an auth token from
 * the token provider. It rethrows unreachable-server errors as VeException code 0 and connection
 * errors as code 3.
 */
package app.core

import dralalio.launcher.backend.account.email.model.VerifyEmailRequest
import dralalio.launcher.niagarald.AccountApi
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.util.exception.VeException

private class VerifyEmailCoroutine(
    private val api: AccountApi,
    private val email: String,
    private val tokens: List<Object>,
    private val resend: Boolean
) {
    suspend operator fun invoke() {
        val client = api.httpClient
        try {
            val url = ApiUrlBuilder().apply {
                applyApiBase()
                appendPath(
                    "verify-email"
                )
            }.build()

            val request = VerifyEmailRequest(
                email,
                tokens,
                resend
            )

            val requestSerializer = VerifyEmailRequest.serializer()
            val token = api.tokenProvider.getToken()
            // The empty response handler reads nothing back, so success only means that execute
            // returned without throwing.
            client.execute(
                client.prepareRequest(url, request, requestSerializer, AuthToken(token))
            ) { }
        } catch (e: ServerUnreachableException) {
            throw VeException(0, e)
        } catch (e: ServerConnectionException) {
            throw VeException(3, e)
        }
    }
}
