package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The application's own coroutine scope. */
public interface AppCoroutineScope extends CoroutineScope {
}
