/*
 * Continuation for AppliedThemeStore.saveTheme. When resumed it stores the result, sets the sign
 * bit of label and calls saveTheme again with itself. It passes suspension straight through and
 * wraps any other value in a BoxedResult.
 */
package app.core;

public final class SaveThemeContinuation extends ContinuationBase {
    public ThemeSaveState parentContinuation;
    public int label;
    public final AppliedThemeStore owner;
    public Object result;

    public SaveThemeContinuation(AppliedThemeStore this$0, ContinuationBase $completion) {
        super($completion);
        this.owner = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object saveTheme = this.owner.saveTheme(null, this);
        if (saveTheme == SuspendState.COROUTINE_SUSPENDED) {
            return saveTheme;
        }
        return new BoxedResult(saveTheme);
    }
}
