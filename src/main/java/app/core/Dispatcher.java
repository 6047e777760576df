/*
 * Both a constant holder and a cast helper: Main is read once, when the interface is initialised,
 * and dispatch casts the dispatcher to Function1, so a dispatcher that is not one throws
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The dialog dispatcher the DI graph hands to services (cast to DialogController where a dialog is
 * shown), and kotlinx' Dispatchers.Main under the same name.
 */
public interface Dispatcher {
    MainCoroutineDispatcher Main = Dispatchers.getMain();

    /** Hands the changed actions to a dispatcher that takes them. */
    static void dispatch(Dispatcher dispatcher, Actions actions) {
        ((Function1) dispatcher).invoke(actions);
    }
}
