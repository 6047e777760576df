/*
 * A factory function object whose invoke ignores both scope and parameters and switches on the
 * fixed id. Each case returns a fresh instance of its type, except 26, which returns the shared
 * FirebaseMessaging instance.
 */
package app.core;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function2;

/** Builds the PerRequestLambdas definitions of ComponentRegistry: the id picks the type, its arguments come from the graph. */
public final class PerRequestLambdas implements Function2<Object, Object, Object> {
    public final int id;

    public PerRequestLambdas(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (id) {
            case 22:
                return new ThemeView();
            case 23:
                return new ViewGestureLimits();
            case 24:
                return new TextStyles();
            case 25:
                return new Desktop();
            case 26:
                // This is the library's shared instance, not a new object as in the other cases.
                return FirebaseMessaging.getInstance();
            case 27:
                return new ScreenTimeTracker();
            case 28:
                return new FocusMode();
            case 29:
                return new ScrollState();
            // Any id outside 22 to 29 fails only when invoked, not when constructed.
            default:
                throw new IllegalArgumentException("No PerRequestLambdas definition " + id);
        }
    }
}
