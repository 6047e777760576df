/*
 * Kotlin extensions and aliases that let Java callers reach kotlinx-coroutines internals: a
 * dispatched continuation's state and counter, the current thread's event loop, a job's
 * cancellation exception and ContinuationBase's cached intercepted continuation. The getters and
 * setters read and write the library's own fields directly, so they share state with the running
 * coroutine machinery rather than working on copies. ResultFailure and resumeWith let frames build
 * boxed failures and resume with boxed results. CancellableContinuation takes the resume mode
 * before the delegate and passes both to the library constructor in the library's own order.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop

// kotlinx-coroutines' dispatched continuation and event loop, whose fields ErrorReporter reads
// under other names.
internal typealias DispatchedContinuation = kotlinx.coroutines.internal.DispatchedContinuation<Any?>

internal var DispatchedContinuation.resumeState: Any?
    get() = _state
    set(value) {
        _state = value
    }

internal val DispatchedContinuation.resumeValue: Any?
    get() = countOrElement

internal object EventLoopHolder {
    /**
     * Reads the calling thread's event loop and creates one if the thread has none yet, so two
     * threads get different loops.
     */
    fun current(): EventLoop = ThreadLocalEventLoop.eventLoop
}

// The loop's use count is private; isUnconfinedLoopActive is its test against 2^32, the only
// comparison callers make.
internal val EventLoop.depth: Long
    get() = if (isUnconfinedLoopActive) 1L shl 32 else 0L

/**
 * A failed kotlin.Result, built as a call to its constructor. A finished task that failed without an
 * exception was cancelled, so it fails with a CancellationException, as kotlinx's Task.await does.
 */
fun ResultFailure(exception: Throwable?): kotlin.Result<Any?> =
    kotlin.Result.failure(exception ?: java.util.concurrent.CancellationException("Task was cancelled"))

/** Resumes with a result in its boxed form, as the frames hold it (a value or a Result failure). */
fun Continuation<Any?>.resumeWith(result: Any?) {
    // Hands the boxed value to ResultUtils.resumeBoxed unchanged and adds no unwrapping of its
    // own.
    ResultUtils.resumeBoxed(this, result)
}

/** kotlinx's cancellable continuation, built with the resume mode first. */
internal class CancellableContinuation(resumeMode: Int, delegate: Continuation<Any?>) :
    CancellableContinuationImpl<Any?>(delegate, resumeMode) {
    /**
     * Exposes getResult, which returns the resumed value, or COROUTINE_SUSPENDED if nothing has
     * resumed it yet, and throws if the continuation was cancelled.
     */
    fun result(): Any? = getResult()
}

/** kotlinx's Job.getCancellationException() under the property name callers read. */
@OptIn(InternalCoroutinesApi::class)
internal val Job.cancellationException: java.util.concurrent.CancellationException
    get() = getCancellationException()

/** ContinuationBase's intercepted continuation as ErrorReporter reads and caches it. */
internal var ContinuationBase.intercepted: Continuation<Any?>?
    get() = interceptedCache
    set(value) {
        interceptedCache = value
    }
