/*
 * Gives local names, as type aliases, to Kotlin's runtime marker interfaces, its function types of
 * several arities, the coroutine context and the coroutine scope. It also adds an arity()
 * extension that reads FunctionBase's parameter count.
 */
package app.core

// Kotlin's own marker types under the names ErrorReporter tests for.
typealias MutableMapMarker = kotlin.jvm.internal.markers.KMutableMap
typealias KotlinMapMarker = kotlin.jvm.internal.markers.KMappedMarker
typealias FunctionMarker = kotlin.Function<*>
typealias ContinuationMarker = kotlin.jvm.functions.Function2<*, *, *>
typealias TripleFunctionMarker = kotlin.jvm.functions.Function3<*, *, *, *>
typealias Function4Marker = kotlin.jvm.functions.Function4<*, *, *, *, *>
typealias Function6Marker = kotlin.jvm.functions.Function6<*, *, *, *, *, *, *>

/** Kotlin's function arity, called as arity() where ErrorReporter tests a value for FunctionBase. */
fun kotlin.jvm.internal.FunctionBase<*>.arity(): Int = arity

/** ErrorReporter's coroutine context. */
typealias DelegateInterface = kotlin.coroutines.CoroutineContext

/** Kotlin's function base; ErrorReporter imports it under the name FunctionBase. */
typealias KotlinFunctionBase = kotlin.jvm.internal.FunctionBase<*>
/** The scope a suspend lambda is started in. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
/** The base of suspend lambdas under the name the Kotlin frames extend. */
typealias SuspendLambdaBase = ContinuationImpl
