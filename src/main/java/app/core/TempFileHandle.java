/*
 * Owns a temp file's path, so try-with-resources removes the file when the block ends.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** A temp file that is deleted when the handle is closed. */
public final class TempFileHandle implements Closeable {
    public final Path path;

    public TempFileHandle(Path path) {
        this.path = path;
    }

    public Path getPath() {
        return path;
    }

    @Override
    public void close() throws IOException {
        // deleteIfExists returns quietly when the file is already gone, so closing twice does not
        // throw.
        Files.deleteIfExists(path);
    }
}
