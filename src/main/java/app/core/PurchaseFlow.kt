/*
 * Fetches a checkout URL for one account as a resumable two-step state machine. On the first pass
 * it builds the request options and a PurchaseRequest for accountId. It stores them in fields,
 * sets state to 1 and asks owner.postEmptyBody for a token, returning the suspension marker if
 * that call suspends. When resumed, runBody restores the stored values, and both paths then meet.
 * The token and the account URL form the auth, the request is built and executed, and the decoded
 * PurchaseResponse gives the returned checkoutUrl.
 */
package app.core

import dralalio.launcher.backend.purchase.stripe.model.PurchaseRequest
import dralalio.launcher.backend.purchase.stripe.model.PurchaseResponse

import kotlinx.serialization.KSerializer

class PurchaseFlow(
    val owner: PurchaseOwner,
    val accountId: AccountId,
    val config: PurchaseConfig,
    completion: Resumable?,
) : CoroutineLambda(2, completion), TwoArgFunction {
    /**
     * 0 means not started and 1 means waiting for the token; runBody throws on any other value.
     */
    var state: Int = 0

    // Values kept across the suspension while the token is fetched.
    lateinit var scope: ApiClient
    var request: PurchaseRequest? = null
    lateinit var options: PurchaseOptions
    lateinit var serializer: KSerializer<*>

    /**
     * create makes a fresh instance tied to the given completion, and that instance starts with
     * OperationType.INSTANCE as its first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        return (create(p2 as Resumable, scope) as PurchaseFlow)
            .runBody(OperationType.INSTANCE)
    }

    override fun create(completion: Resumable, value: Any?): Resumable {
        return PurchaseFlow(owner, accountId, config, completion)
    }

    override fun runBody(result: Any?): Any? {
        val client = owner.client
        var value = result
        val opts: PurchaseOptions
        val purchaseRequest: PurchaseRequest?
        val requestClient: ApiClient
        val ser: KSerializer<*>
        // In state 1 the result carries the token or a failure, and throwOnFailure rethrows a
        // failure before any saved value is used.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed with the token: restore what was saved before suspending.
            ser = serializer
            purchaseRequest = request
            opts = options
            requestClient = scope
            ResultUtils.throwOnFailure(value)
        } else {
            ResultUtils.throwOnFailure(value)

            val builder = PurchaseOptionsBuilder()
            ApiRequestsKt.applyBaseUrl(builder, true)
            builder.addPurpose("external-purchases")
            builder.addPurpose("checkout")
            val built: PurchaseOptions = builder.applyAccountUrl()
            opts = built

            purchaseRequest = PurchaseRequest(accountId)
            ser = PurchaseRequest.serializer()

            // The fields and state are written before fetchToken, so a resumed call takes the
            // restore branch with the same options, request and serializer.
            val tokenSource = owner.postEmptyBody
            scope = client
            options = opts
            request = purchaseRequest
            serializer = ser
            state = 1
            val token = tokenSource.fetchToken(this)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            // The marker is compared by identity, and any other return is the token itself, which
            // falls through without suspending.
            if (token === suspended) {
                return suspended
            }
            value = token
            requestClient = client
        }

        // The token is cast to String, so a token of any other type fails here with a
        // ClassCastException.
        val auth = RequestAuth(value as String, config.account.accountUrl)
        val request = HttpCalls.buildRequest(
            requestClient,
            opts,
            purchaseRequest,
            ser,
            auth,
            null,
            16,
        )

        // The reply is decoded with PurchaseResponse's serializer, and only its checkoutUrl is
        // returned.
        return (HttpCalls.execute(
            client,
            request,
            ResponseReader(PurchaseResponse.serializer()),
        ) as PurchaseResponse).checkoutUrl
    }
}
