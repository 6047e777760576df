/*
 * Lets a subclass write its body as a plain method.
 */
package app.core

import kotlin.coroutines.Continuation

/** A suspend lambda whose body is runBody, run with the value it is resumed with (a failure throws first). */
abstract class CoroutineLambda(arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(arity, completion) {
    abstract fun runBody(result: Any?): Any?

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = runBody(result.getOrThrow())
}
