package app.core;

/** ContinuationImpl (the suspend-lambda base) under an obfuscated name; TxvPnNyG6A3P4kL01hM7THeFJ8 is its invokeSuspend. */
public abstract class tvRG8s2obrLUzuswIbMW5O5 extends ContinuationImpl {
    public tvRG8s2obrLUzuswIbMW5O5(int arity, xoWJpzD2VVd completion) {
        super(arity, completion);
    }

    public abstract Object TxvPnNyG6A3P4kL01hM7THeFJ8(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return TxvPnNyG6A3P4kL01hM7THeFJ8(result);
    }
}
