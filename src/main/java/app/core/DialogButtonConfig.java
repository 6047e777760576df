/*
 * Holds an arity, a kind code and a continuation. Used as a three-argument function, it ignores
 * all its arguments and returns Unit at once, whatever the kind.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Button callback of a message dialog (a suspend lambda of arity 3, picked by kind): kind 1 is the
 * signing-in dialog's request (ActionDispatcher3 case 2), kind 2 the restricted-invite learn-more
 * button, 3 the root-access help button, 6 the restricted-settings article button and 7 the Sesame
 * learn-more button.
 */
public final class DialogButtonConfig implements TripleFunction {
    public final int arity;
    public final int kind;
    public final Continuation completion;

    public DialogButtonConfig(int arity, int kind, Continuation completion) {
        this.arity = arity;
        this.kind = kind;
        this.completion = completion;
    }

    /** Pressing the button closes the dialog; the pages these buttons open and the sign-in are not in the code. */
    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        // Returns without suspending, so the caller gets Unit straight away and the continuation
        // argument is never resumed.
        return Unit.INSTANCE;
    }
}
