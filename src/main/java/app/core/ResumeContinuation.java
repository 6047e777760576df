/*
 * Continuation for WallpaperRepository.resumeWhenActivePaused: it records the resumed value and
 * calls back into the repository with itself.
 */
package app.core;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final WallpaperRepository owner;

    public ResumeContinuation(WallpaperRepository wallpaperRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = wallpaperRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resumeWhenActivePaused = this.owner.resumeWhenActivePaused(this);
        Object coroutine_suspended = COROUTINE_SUSPENDED.COROUTINE_SUSPENDED;
        // The suspended marker must go back unwrapped so the caller keeps suspending; any other
        // value is wrapped in Result2.
        if (resumeWhenActivePaused == coroutine_suspended) {
            return coroutine_suspended;
        }
        return new Result2(resumeWhenActivePaused);
    }
}
