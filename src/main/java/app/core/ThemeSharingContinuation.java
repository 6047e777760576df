/*
 * Resume state for the repository's theme-sharing call. Its fields keep the theme, listener,
 * sharing state, tag, callback, handler and job across suspension. Each resume sets the top bit of
 * label and re-enters shareTheme with this object.
 */
package app.core;

import dralalio.launcher.theming.sharing.SharedTheme;

public final class ThemeSharingContinuation extends ContinuationBase {
    public final ThemeSharingRepository repository;
    public Object result;
    public int label;
    public SharedTheme theme;
    public SavedToUsersEvaluationListener listener;
    public ISharingState sharingState;
    public String tag;
    public ShareCallback callback;
    public ShareHandler handler;
    public ShareJob sharingJob;

    public ThemeSharingContinuation(ThemeSharingRepository repository, ContinuationBase completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object doResume = repository.shareTheme(null, this);
        // A repeated suspension passes the marker up unchanged. A finished value is wrapped in
        // Result2 so the caller receives it as a result.
        if (doResume == SuspendMarker.COROUTINE_SUSPENDED) {
            return doResume;
        } else {
            return new Result2(doResume);
        }
    }
}
