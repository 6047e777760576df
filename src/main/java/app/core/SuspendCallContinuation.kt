/*
 * Runs one of two builder calls as a two-argument suspendable block, with the call chosen by the
 * index given at construction. invoke casts its arguments, uses create to make a fresh instance
 * bound to the completion, and starts it with a Unit result. label tracks progress: at 0 the
 * builder call is started, at 1 the resumed result is returned, and any other value throws.
 */
package app.core

class SuspendCallContinuation : SuspendLambdaBase, BinaryFunction {
    var label = 0
    val switchIndex : Int
    val owner : CoroutineScopeOwner

    constructor(owner: CoroutineScopeOwner, completion: Resumable?, index: Int) : super(2, completion) {
        this.switchIndex = index
        this.owner = owner
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        var value: Any? = result.getOrThrow()
        // label 0: first run, start the call; label 1: resumed with the call's result
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(value)
        } else {
            ResultUtils.throwOnFailure(value)
            val builder = owner.builder
            // The label is set before the call so that a resume after suspension takes the label-1
            // branch and returns the delivered value instead of calling the builder again.
            label = 1
            // Index 0 selects loadReviews; every other index, not only 1, selects
            // buildReviewsAndFaqs.
            value = when(switchIndex) {
                0 -> builder.loadReviews(this)
                else -> builder.buildReviewsAndFaqs(this)
            }
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (value === suspended) {
                value = suspended
            }
        }
        return value
    }

    /**
     * Each invoke gets a new instance with the same owner and a normalised index, so label state
     * is never shared between runs; value is ignored.
     */
    override fun create(completion: Resumable, value: Any?): Resumable {
        return when(switchIndex) {
            0 -> SuspendCallContinuation(owner, completion, 0)
            else -> SuspendCallContinuation(owner, completion, 1)
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as LaunchScope
        val completion = second as Resumable
        return (create(completion, scope) as SuspendCallContinuation)
            .invokeSuspend(kotlin.Result.success(UnitValue.INSTANCE))
    }
}
