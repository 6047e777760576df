/*
 * The defaults form a ring, invoke → apply → migrate → run → invoke, so an implementer must
 * override at least one of the four. With none overridden, the ring calls itself without end.
 * accept, execute and load all enter the ring at invoke.
 */
package app.core;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under the names the code calls it by. Implementers override one
 * of invoke, apply, migrate or run (the names differ from file to file); each of the four hands on to
 * the next, round to the overridden one, so every name and the DI container's and dialogs' invoke reach the same body.
 */
public interface Action extends Function1 {
    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return migrate(value);
    }

    default Object migrate(Object value) {
        return run(value);
    }

    default Object run(Object value) {
        return invoke(value);
    }

    default Object accept(Object value) {
        return invoke(value);
    }

    default Object execute(Context context) {
        return invoke(context);
    }

    /** The survey questions this action loads. */
    default List<SurveyPage> load(Context context) {
        // This is an unchecked cast: when given a context, the overridden body must return a list
        // whose elements are SurveyPage. Otherwise the failure surfaces only when the caller reads
        // an element.
        return (List<SurveyPage>) invoke(context);
    }
}
