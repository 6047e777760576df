/*
 * A Kotlin two-argument function that can serve as a coroutine body. invoke reads the named theme
 * synchronously on the calling thread, without suspending, through a new ThemeStore with its
 * default table and directory.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Background steps of the themes screen by mode; 27 reads one theme of the list by its name. */
public final class ThemeTask implements Function2<Object, Continuation<?>, Object> {
    public final NamedItem theme;
    public final BaseActivity activity;
    public final int mode;

    public ThemeTask(NamedItem theme, BaseActivity activity, Continuation continuation, int mode) {
        this.theme = theme;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Continuation<?> continuation) {
        // A missing or malformed file throws straight out of invoke.
        return new ThemeStore(activity).readTheme(theme.name);
    }
}
