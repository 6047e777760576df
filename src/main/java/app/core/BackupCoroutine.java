package app.core;

import dralalio.launcher.text.TextStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

import dralalio.launcher.savesystem.Database;

/**
 * A merged suspend lambda over an owner (a validator, a text store) and an optional captured
 * value; mode picks the body. The code holds only some bodies; running another throws. Mode 22 is
 * the flow of the database-backed EmptyQueryValidator: it emits the launched items, the latest
 * launch first.
 */
public final class BackupCoroutine extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final Object value;
    public final int mode;
    // What the lambda was invoked on (the flow's collector); set by create.
    private Object receiver;
    private int label;

    public BackupCoroutine(Object owner, Object value, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.owner = owner;
        this.value = value;
        this.mode = mode;
    }

    public BackupCoroutine(Object owner, Continuation<Object> completion, int mode) {
        this(owner, null, completion, mode);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        BackupCoroutine coroutine = new BackupCoroutine(owner, this.value, completion, mode);
        coroutine.receiver = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackupCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (mode == 19) {
            // The launcher menu's refresh: the texts are read again (refreshText; no updater is
            // registered to be told), then the first callback runs, or the second with the error.
            CallbackPair callbacks = (CallbackPair) value;
            try {
                if (label == 0) {
                    label = 1;
                    if (TextRefresherKt.refreshText((TextStore) owner, false, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
            } catch (Exception e) {
                callbacks.second.invoke(e);
                return Unit.INSTANCE;
            }
            callbacks.first.invoke(Unit.INSTANCE);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        if (mode == 22) {
            if (label == 0) {
                label = 1;
                Database database = (Database) ((EmptyQueryValidator) owner).source;
                Object rows = new SqlDatabase(database.getOpenHelper().getReadableDatabase()).rows(
                        "SELECT item_id, item_type, MAX(date) AS date FROM Oc GROUP BY item_id, item_type ORDER BY date DESC");
                if (((FlowCollector) receiver).emit(rows, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
            return Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("BackupCoroutine mode " + mode + " has no body in the code");
    }
}
