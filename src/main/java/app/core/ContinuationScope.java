/*
 * Holds services for coroutine frames in one of two shapes. The ten-service constructor leaves
 * theme and session null, and the two-argument constructor leaves all ten services null, so a
 * caller may read only the fields its constructor set. Every field is final, so an object keeps
 * its shape for life.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.niagarald.SessionHolder;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend methods that CoroutineContinuation and ResumeContinuation2 re-enter on resume; ServiceFactory
 * builds it from ten services.
 */
public class ContinuationScope {
    public final Context context;
    public final ThreadPool threadPool;
    public final Haptics haptics;
    public final Gestures2 gestures;
    public final Rotation rotation;
    public final AppSettings settings;
    public final Toaster toaster;
    public final Orientation orientation;
    public final ListSource listSource;
    public final Ruler ruler;
    /** The feature flags and the sign-in session: LoginPromptCoroutine's scope has only these. */
    public final ThemeView theme;
    public final SessionHolder session;

    public ContinuationScope(Context context, ThreadPool threadPool, Haptics haptics, Gestures2 gestures,
            Rotation rotation, AppSettings settings, Toaster toaster, Orientation orientation, ListSource listSource,
            Ruler ruler) {
        this.context = context;
        this.threadPool = threadPool;
        this.haptics = haptics;
        this.gestures = gestures;
        this.rotation = rotation;
        this.settings = settings;
        this.toaster = toaster;
        this.orientation = orientation;
        this.listSource = listSource;
        this.ruler = ruler;
        // theme and session stay null in this shape; reading them through this object yields null.
        this.theme = null;
        this.session = null;
    }

    public ContinuationScope(ThemeView theme, SessionHolder session) {
        // All ten services are null here, so a frame built over this shape must not read them.
        this.context = null;
        this.threadPool = null;
        this.haptics = null;
        this.gestures = null;
        this.rotation = null;
        this.settings = null;
        this.toaster = null;
        this.orientation = null;
        this.listSource = null;
        this.ruler = null;
        this.theme = theme;
        this.session = session;
    }

    // No code of the program suspends into this scope, so a resumed frame has nothing to re-enter.
    public Object execute(Continuation<Object> continuation) {
        // Both entry points throw whatever continuation is passed, so no frame can be resumed
        // through this scope.
        throw new IllegalStateException("nothing suspended in this scope");
    }

    public Object resume(Continuation<Object> continuation) {
        throw new IllegalStateException("nothing suspended in this scope");
    }
}
