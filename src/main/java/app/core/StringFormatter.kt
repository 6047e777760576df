/*
 * Resource-based text helpers for callers that hold a Context.
 */
package app.core

import android.content.Context

/** Formats a two-part pattern; each part is a string resource, or the text given when its resource is 0. */
object StringFormatter {
    /**
     * A resource id of 0 means "use the text argument". With senderRes 0 and sender "X", the first
     * placeholder gets "X". A nonzero messageRes replaces message.
     */
    @JvmStatic
    fun format(
        context: Context,
        pattern: Int,
        senderRes: Int = 0,
        messageRes: Int = 0,
        sender: CharSequence? = null,
        message: CharSequence? = null,
    ): String = context.getString(
        pattern,
        if (senderRes != 0) context.getString(senderRes) else sender,
        if (messageRes != 0) context.getString(messageRes) else message,
    )

    @JvmStatic
    fun dimensionPixelSize(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** A failed image load as the exception that failed it. */
    @JvmStatic
    fun asException(result: coil3.request.ErrorResult): Throwable = result.throwable
}
