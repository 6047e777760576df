/*
 * A two-argument function that, when invoked, runs the controller's refresh option on its entry
 * list and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The refresh an EntryListController starts after taking a backup result (mode 1). */
public final class ControllerCoroutine implements Function2<Object, Object, Object> {
    public final EntryListController controller;
    public final int mode;

    public ControllerCoroutine(EntryListController controller, Object completion, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    /**
     * invoke ignores both its arguments and never returns COROUTINE_SUSPENDED, so the refresh has
     * finished by the time it returns.
     */
    @Override
    public Object invoke(Object scope, Object completion) {
        controller.options.refresh.invoke(controller.entryList);
        return Unit.INSTANCE;
    }
}
