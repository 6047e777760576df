/*
 * Fills a DialogController: invoke writes first, as text, into the message, makes second the
 * confirm action and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills a dialog; kind picks which: 3 an update dialog whose confirm runs the listener. */
public final class DialogBlock implements Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogBlock(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object dialog) {
        DialogController controller = (DialogController) dialog;
        // String.valueOf turns a null first into the text "null" instead of leaving no message.
        controller.message = String.valueOf(first);
        controller.addPositiveAction(second);
        return Unit.INSTANCE;
    }
}
