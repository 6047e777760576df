package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The application's coroutine scope, which outlives the screens that start its work. */
public interface AppDispatchers extends CoroutineScope {
}
