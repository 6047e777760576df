/*
 * Coroutine pieces of the icon pipeline. IconRenderBlock draws an item's themed icon through an
 * icon pack, and IconSaveBlock compresses such a bitmap to PNG and writes it into the item's App
 * row through IconBlobQuery, so the next load reads it from the database. A DispatcherSet
 * extension fetches the pack from a ThemedIconProvider, and an animator extension turns an
 * animation's end into a resumption.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewPropertyAnimator
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** The icon pack of the themed-icon provider that draws the icons. */
fun DispatcherSet.default(): IconPackApi = (this as ThemedIconProvider).getIconPack()

/** Suspends until the animation ends; cancelling cancels it. */
suspend fun ViewPropertyAnimator.await() = suspendCancellableCoroutine { c ->
    withEndAction { if (c.isActive) c.resume(Unit) }
    // The isActive check above keeps an end arriving after cancellation from resuming a finished
    // continuation.
    c.invokeOnCancellation { cancel() }
}

/** Draws an item's icon afresh: its themed icon reshaped by the pack, or null when it has none. */
class IconRenderBlock(
    val repository: IconRepository,
    val item: Holder,
    val pack: IconPackApi,
    val shape: IconShape,
    val fresh: Boolean,
    val unused: Any?,
) : suspend (CoroutineScope) -> ClickEvent? {
    override suspend fun invoke(scope: CoroutineScope): ClickEvent? {
        // Items whose source is not a ResourceItem get no drawn icon.
        val source = item.source as? ResourceItem ?: return null
        val drawable: Drawable = (repository.pages as ThemedIconProvider).loadIconAt(source.resId) ?: return null
        // Shapes map by name: CIRCLE and ROUNDED_SQUARE keep theirs, while SQUIRCLE becomes
        // "SQUARE" and so AvatarShape.SQUARE. With no user, the bitmap gets no profile badge.
        return ClickEvent(pack.reshapeIcon(drawable, null, true, AvatarShape.valueOf(shape.name.replace("SQUIRCLE", "SQUARE")), false))
    }
}

/** Stores a drawn icon in the database so the next load reads it from there. */
class IconSaveBlock(
    val icon: ClickEvent,
    val repository: IconRepository,
    val item: Holder,
    val unused: Any?,
    val mask: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bytes = ByteArrayOutputStream()
        // PNG is lossless, so quality 100 has no effect and the stored icon decodes back pixel for
        // pixel.
        icon.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        // Runs on the database and blocks; kind 0 makes IconBlobQuery update the row of
        // item.source.id.
        DatabaseRunner.performBlocking(repository.dao.database, false, true, IconBlobQuery(item.source.id, 0, bytes.toByteArray()))
    }
}
