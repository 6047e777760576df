/*
 * A Function1 that calls the listener, which must itself be a Function1, with the stored delta
 * boxed as a Float, and returns Unit. A listener of any other type throws ClassCastException.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Mode 5: hands a listener the vertical distance the finger moved on the scrollbar (the fling-up gesture reads it). */
public final class DragDelta implements Function1<Object, Object> {
    public final int mode;
    public final float delta;

    public DragDelta(int mode, float delta) {
        this.mode = mode;
        this.delta = delta;
    }

    @Override
    public Object invoke(Object listener) {
        ((Function1) listener).invoke(delta);
        return Unit.INSTANCE;
    }
}
