/*
 * A one-step suspend lambda that copies the picked entry's config into the settings being edited
 * and then finishes. create copies every captured field into a new instance bound to the given
 * completion. invoke runs that copy's invokeSuspend with Unit, so each call works on fresh state
 * rather than reusing this instance.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Loads the icon pack picked from the list into the settings being edited. */
public final class EntryLoadTask extends ContinuationImpl implements Function2 {
    public final SuspendAction action;
    public final EntryProvider provider;
    public final IconPackSettings settings;
    public final IconPackItem entry;
    public final ReferenceHolder state;
    public final int mode;

    public EntryLoadTask(SuspendAction action, EntryProvider provider, IconPackSettings settings, IconPackItem entry,
            ReferenceHolder state, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.action = action;
        this.provider = provider;
        this.settings = settings;
        this.entry = entry;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new EntryLoadTask(action, provider, settings, entry, state, completion, mode);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope argument goes to create, which does not keep it, and the body then starts with
        // Unit as its incoming result.
        return ((EntryLoadTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the lambda was resumed with a failure, before the settings are changed.
        ResultKt.throwOnFailure(result);
        // Replaces the settings' config reference with the entry's without copying it, so both
        // then share one config object.
        settings.config = entry.config;
        return Unit.INSTANCE;
    }
}
