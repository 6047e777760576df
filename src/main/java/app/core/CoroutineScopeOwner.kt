/*
 * Declares the builder property and two extension functions that let non-suspend code call the
 * builder's suspend methods with an explicit continuation.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Owns the purchase screen's builder, whose calls SuspendCallContinuation runs. */
interface CoroutineScopeOwner {
    val builder: PurchaseItemsBuilder
}

// The builder's suspend calls as a frame makes them, with its own continuation.
fun PurchaseItemsBuilder.loadReviews(continuation: Continuation<Any?>): Any? =
    suspend { loadReviews() }.startCoroutineUninterceptedOrReturn(continuation)

/**
 * As with loadReviews, the result is either the value itself or COROUTINE_SUSPENDED, after which
 * continuation is resumed with the value.
 */
fun PurchaseItemsBuilder.buildReviewsAndFaqs(continuation: Continuation<Any?>): Any? =
    suspend { buildReviewsAndFaqs() }.startCoroutineUninterceptedOrReturn(continuation)
