/*
 * A Kotlin two-argument function object run with a scope and a continuation. Only mode 7 has a
 * body, which brings the home screen forward using the owner's context and finishes without
 * suspending.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** A settings job run in the home screen's scope; mode 7 shows the home screen to move the widget on. */
public final class SurveyCheckRunnable implements Function2<Object, Object, Object> {
    public final boolean flag;
    public final ConfigStore owner;
    public final Object completion;
    public final int mode;

    public SurveyCheckRunnable(boolean flag, ConfigStore owner, Object completion, int mode) {
        this.flag = flag;
        this.owner = owner;
        this.completion = completion;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Any other mode fails at once with IllegalStateException naming the mode, before anything
        // runs.
        if (mode != 7) throw new IllegalStateException("SurveyCheckRunnable mode " + mode);
        // The widget is moved on the home screen, which comes to the front.
        IntClickListener.goHome(owner.context);
        return kotlin.Unit.INSTANCE;
    }
}
