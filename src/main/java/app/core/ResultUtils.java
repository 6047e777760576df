/*
 * Static helpers for Kotlin Result, user unlock state and spannable text. throwOnFailure and
 * throwIfFailure run the same check. exceptionOrNull pulls the exception out of a boxed failure
 * and returns null for any other value.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.core.os.UserManagerCompat;

import kotlin.ResultKt;

/** Kotlin's Result helpers under a mangled name. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    public static boolean isUserUnlocked(Context context) {
        // False while the user has not unlocked the device since boot, when credential-protected
        // storage cannot be read.
        return UserManagerCompat.isUserUnlocked(context);
    }

    /** Appends one placeholder character that the span draws over. */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, Object span) {
        // The span covers exactly that space, and EXCLUSIVE_EXCLUSIVE keeps text typed at either
        // edge from joining it.
        return builder.append(" ", span, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static SpannableStringBuilder appendNewline(SpannableStringBuilder builder) {
        builder.append('\n');
        return builder;
    }

    /** Resumes with a result in its boxed form: Java sees resumeWith's kotlin.Result as that Object. */
    @SuppressWarnings("unchecked")
    public static void resumeBoxed(kotlin.coroutines.Continuation<?> continuation, Object result) {
        ((kotlin.coroutines.Continuation<Object>) continuation).resumeWith(result);
    }
}
