package app.core;

import java.io.File;

import okio.Path;

/** okio's Path under a mangled name: resolving a child and the java.io.File it names. */
public final class gfDNZK61iiawfMSBYWL7cLK {
    public final Path path;

    public gfDNZK61iiawfMSBYWL7cLK(Path path) {
        this.path = path;
    }

    public gfDNZK61iiawfMSBYWL7cLK h5FegC3Xwb6U(String child) {
        return new gfDNZK61iiawfMSBYWL7cLK(path.resolve(child));
    }

    public File toFile() {
        return path.toFile();
    }
}
