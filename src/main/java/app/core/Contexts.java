package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine contexts work is switched to. */
public final class Contexts {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
}
