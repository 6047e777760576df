/*
 * Extends the message dialog with builders for further dialogs on the same context. show(tag,
 * block) makes a fresh DialogController, tags it, lets the block fill it and shows it, and
 * dispatch does the same with a DialogBuilder sheet. Neither call changes this controller's own
 * fields.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * A DiagnosticScreen that also opens further dialogs from its context: show fills a message
 * dialog, dispatch a bottom sheet.
 */
public class DialogController extends DiagnosticScreen implements Dispatcher, ThreadPool {
    public boolean fullWidth;

    public DialogController(Context context) {
        super(context);
    }

    public void setCustomView(int layoutRes, Object binder) {
        setLayout(layoutRes, binder);
    }

    /** Sets the action of the confirm button configured before. */
    public void addPositiveAction(Object action) {
        // Works together with title: show() builds the confirm button from title and this action,
        // so without a title the action never runs.
        onConfirm = action;
    }

    public DialogHolder show(Object tag, Function1 block) {
        DialogController dialog = new DialogController(context);
        dialog.tag = tag;
        // The block runs synchronously and must finish filling the dialog before show(), which
        // reads the fields once.
        block.invoke(dialog);
        return dialog.show();
    }

    public DialogHolder dispatch(Function1 block) {
        DialogBuilder sheet = new DialogBuilder(context);
        block.invoke(sheet);
        return sheet.show();
    }
}
