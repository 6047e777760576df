/*
 * Runs a coroutine body picked by mode: invoke copies this object onto the given completion and
 * starts it at once. Mode 25 hands the observer's stateLock a function that runs each listener it
 * gets as a Runnable, then saves key in the preferences.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A merged suspend lambda; mode picks the body. 25: the system state changed to key: the
 * observer's listeners refresh what depends on it, then the key is stored as the current state.
 */
public final class SearchProvider_ extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final String key;
    public final int mode;

    public SearchProvider_(Object owner, String key, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.owner = owner;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SearchProvider_(owner, key, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument goes into create's value slot, which create ignores; the body starts
        // with Unit as its result.
        return ((SearchProvider_) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (mode != 25) {
            throw new UnsupportedOperationException("SearchProvider_ mode " + mode + " has no body in the code");
        }
        SystemStateObserver observer = (SystemStateObserver) owner;
        observer.stateLock.send(listener -> {
            ((Runnable) listener).run();
            return Unit.INSTANCE;
        });
        // apply writes to memory at once and to disk in the background, without reporting errors.
        observer.preferences.edit().putString("dralalio.launcher.key.SYSTEM_STATE", key).apply();
        return Unit.INSTANCE;
    }
}
