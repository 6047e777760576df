package app.core;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The dialog dispatcher the DI graph hands to services (cast to DialogController where a dialog is
 * shown), and kotlinx' Dispatchers.Main under the same name.
 */
public interface Dispatcher {
    MainCoroutineDispatcher Main = Dispatchers.getMain();
}
