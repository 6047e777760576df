/*
 * The Java form of a suspend call: shareTheme returns its result, or COROUTINE_SUSPENDED and then
 * resumes the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Shares a theme; shareTheme is a suspend function whose frame is ThemeSharingContinuation. */
public interface ThemeSharingRepository {
    Object shareTheme(Object theme, Continuation continuation);
}
