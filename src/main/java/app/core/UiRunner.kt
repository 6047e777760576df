/*
 * Declares how MessageController blocks reach the UI thread from work running elsewhere, in four
 * ways: suspend until the block runs, post it for later, run it now when possible, or suspend
 * until a dialog is answered. Each block gets a MessageController as its receiver, which offers
 * the context, toasts and dialogs. DialogModel carries a dialog's content in, and DialogAnswer
 * carries the chosen BreakerDecision back out.
 */
package app.core

import android.content.Context

/** Runs message and dialog steps on the UI thread for work that runs elsewhere. */
interface UiRunner {
    /** Runs block on the UI thread and waits for it. */
    suspend fun fetchValue(block: MessageController.() -> Any?): Any?

    /** Runs block on the UI thread later. */
    fun post(block: MessageController.() -> Any?)

    /** Runs block on the UI thread, at once when already there. */
    fun runOnUi(block: MessageController.() -> Any?)

    /** Shows the dialog block builds and waits for the user's answer. */
    suspend fun awaitDialog(block: MessageController.() -> Any?): DialogAnswer
}

/** Shows toasts and message dialogs. */
interface MessageController {
    val context: Context
    fun showMessage(message: Int)
    fun showMessage(message: CharSequence, length: ToastLength)
    fun showDialog(model: DialogModel): Any?
}

/** A message dialog: its text (a resource or text), which buttons it has, and what positive does. */
data class DialogModel(
    val message: Int = 0,
    val resText: CharSequence? = null,
    val decision: BreakerDecision = BreakerDecision.NEUTRAL,
    val callback: (MessageController.() -> Unit)? = null,
)

/** The button the user answered a dialog with. */
class DialogAnswer(@JvmField val decision: BreakerDecision)
