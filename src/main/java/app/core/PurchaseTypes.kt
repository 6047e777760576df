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
