package app.core;

import kotlin.coroutines.Continuation;

/** ContinuationBase under an obfuscated name; TxvPnNyG6A3P4kL01hM7THeFJ8 is its invokeSuspend. */
public abstract class noaiuqIbxdB extends ContinuationBase {
    public noaiuqIbxdB(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object TxvPnNyG6A3P4kL01hM7THeFJ8(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return TxvPnNyG6A3P4kL01hM7THeFJ8(result);
    }
}
