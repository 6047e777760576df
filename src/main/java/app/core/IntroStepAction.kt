/*
 * A coroutine block for one intro step; only step 1 does anything, making the screen's caption
 * visible, and it never suspends.
 */
package app.core

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A step of the introduction video; step 1 shows the terms under the video. */
class IntroStepAction(
    @JvmField val step: Int,
    completion: Continuation<*>?,
    @JvmField val screen: IntroductionVideoScreen
) : kotlin.jvm.functions.Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The safe call leaves things unchanged when there is no caption view, and other steps
        // just return Unit.
        if (step == 1) screen.videoCaption?.visibility = View.VISIBLE
        return Unit
    }
}
