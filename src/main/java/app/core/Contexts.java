/*
 * Fixed dispatcher constants: IO and BACKGROUND are the same Dispatchers.IO, so work sent to
 * either shares one thread pool, while Default uses kotlinx' CPU pool.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine contexts work is switched to. */
public final class Contexts {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    /** Where files are written and read. */
    public static final CoroutineDispatcher BACKGROUND = Dispatchers.getIO();
    /** Where CPU work runs. */
    public static final CoroutineDispatcher Default = Dispatchers.getDefault();
}
