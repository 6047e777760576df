/*
 * Wraps the loader function to be run. It holds no result or state of its own.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** A load to run off the main thread. */
public final class LoadRequest {
    public final Function0 loader;

    public LoadRequest(Function0 loader) {
        this.loader = loader;
    }
}
