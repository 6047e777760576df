package app.core;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx' CoroutineScope under a mangled name, as the type of the scopes the code launches in. */
public interface TaskScope extends WorkScope {
}
