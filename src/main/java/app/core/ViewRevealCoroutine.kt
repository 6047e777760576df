/*
 * Runs view reveal and fade sequences as suspending steps, and loads icons by first trying a
 * stored bitmap from the database, then rendering one on a background dispatcher. When a rendered
 * icon is not animated, it is saved in the caller's scope. The methods share no state. Their
 * delays and animator waits suspend the caller, so each must run inside a coroutine.
 */
package app.core

import android.content.Context
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles coroutine-based reveal sequence and icon loading.
 */
class ViewRevealCoroutine {

    suspend fun revealHolder(
        holder: RevealHolder,
        firstView: View,
        animate: Boolean,
        secondView: View
    ) {
        val animator = holder.revealView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.FAST_OUT_SLOW_IN)
            .setDuration(300L)

        // The 200 ms pause follows the await on the 300 ms alpha animation, so firstView appears
        // after both.
        animator.await()

        delay(200L)

        firstView.visibility = View.VISIBLE
        RevealHolder.animateIn(holder, firstView)

        // secondView is shown only when animating, but finish runs in either case.
        if (animate) {
            secondView.visibility = View.VISIBLE
            RevealHolder.animateIn(holder, secondView)
        }

        holder.finish()
    }

    suspend fun loadIcon(scope: CoroutineScope, animate: Boolean, repository: IconRepository, item: Holder): ClickEvent? {
        // A stored icon is used unless a fresh one is requested
        if (!animate) {
            // Query errors are reported and treated like a missing icon, so rendering still
            // proceeds.
            val bytes = try {
                val dao = repository.dao
                val id = item.source.id
                DatabaseRunner.performBlocking(dao.database, true, false, IconBlobQuery(id, 2)) as ByteArray?
            } catch (e: SQLException) {
                ErrorReporter.report(e)
                null
            }
            // Empty bytes or a failed decode yield null and fall through to a fresh render.
            val cached: ClickEvent? = if (bytes != null && bytes.isNotEmpty()) {
                val bitmap: Bitmap? = try {
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                } catch (e: IllegalArgumentException) {
                    null
                }
                bitmap?.let { ClickEvent(it) }
            } else {
                null
            }
            if (cached != null) {
                return cached
            }
        }

        val pack = (repository.pages as DispatcherSet).default()
        val shape = IconShape.current()
        // The default pack and the current shape are passed to a render block that runs on
        // OperationType.dispatcher.
        val icon: ClickEvent? = withContext(
            OperationType.dispatcher,
            IconRenderBlock(repository, item, pack, shape, animate, null)
        )

        // Only non-animated renders are saved, in a separate launch, so the icon returns without
        // waiting for the write.
        if (icon != null && !animate) {
            scope.launch(block = IconSaveBlock(icon, repository, item, null, 0))
        }

        return icon
    }

    suspend fun fadeOut(
        textView: TextView,
        imageView: ImageView,
        placeholder: View,
        animate: Boolean
    ): Any? {
        // Without animation, all three views fade in at once, and the placeholder's fade result is
        // returned.
        if (!animate) {
            imageView.visibility = View.VISIBLE
            ViewFade.fadeIn(textView)
            ViewFade.fadeIn(imageView)
            return ViewFade.fadeIn(placeholder)
        }

        // With animation, the views fade out after a one-second pause.
        delay(1000L)

        ViewFade.fadeOut(textView)
        val imageAnimator = ViewFade.fadeOut(imageView)
        imageAnimator.withEndAction(ViewEndAction(25, imageView))
        return ViewFade.fadeOut(placeholder)
    }

    suspend fun swapContext(item: ActionItem, context: Context, action: Action, animate: Boolean): Any? {
        return ContextSwitcher.switch(item.target, context, item, action, animate)
    }

}
