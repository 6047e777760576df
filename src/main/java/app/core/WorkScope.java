package app.core;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx' CoroutineScope as the type of the scopes the loaders keep. */
public interface WorkScope extends CoroutineScope {
}
