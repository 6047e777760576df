/*
 * Gives the purchase code shorter names for existing types, plus a small call path. A
 * RequestBuilder is built once into a PreparedCall, and executeCall then sends that call through
 * HttpCalls with a reader. The file also holds the backend, session-id and account holders those
 * calls use.
 */
package app.core

import kotlin.coroutines.Continuation

/** The continuation a frame is resumed through. */
typealias Resumable = Continuation<Any?>

/** A backend URL built for a purchase call. */
typealias PurchaseOptions = HttpUrl

/** The account a purchase is for, as the backend names it. */
typealias AccountId = String

/** The URL builder under the name the account calls use. */
typealias ApiUrlBuilder = PurchaseOptionsBuilder

typealias EndpointBuilder = PurchaseOptionsBuilder

typealias RequestSpec = RequestBuilder

typealias JsonResponseReader<T> = ResponseReader<T>

/** A request built and ready to send. */
class PreparedCall(spec: RequestBuilder) {
    // The request is built once, when the PreparedCall is made.
    @JvmField val request: ConsentRequest = spec.build()
}

/** Sends the call and reads the answer as the reader's type. */
@Suppress("UNCHECKED_CAST")
fun <T> executeCall(client: ApiClient, call: PreparedCall, reader: ResponseReader<T>): T =
    HttpCalls.execute(client, call.request, reader) as T

/** Purchase calls' backend: its client and the analytics session ids. */
class PurchaseBackend(@JvmField val sessionIds: SessionIds, @JvmField val client: ApiClient)

/** The id of the running analytics session. */
fun interface SessionIds {
    fun current(): String?
}

/** The signed-in user of the purchases. */
class PurchaseAccount(@JvmField val userId: String?)
