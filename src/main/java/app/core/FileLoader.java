/*
 * Contract for loading a file as a suspending step that may fail with FileNotFoundException.
 */
package app.core;

import java.io.FileNotFoundException;

public interface FileLoader {
    Object load(ContinuationImpl continuation) throws FileNotFoundException;
}
