package app.core;

import coil3.disk.DiskCache;

/** Coil's disk cache of the given size in a directory of a file system. */
public final class CqzC2fbrI6X4gQWWQ54ZmCstwc {
    public final DiskCache cache;

    public CqzC2fbrI6X4gQWWQ54ZmCstwc(long maxSize, XtvmQsPIVRzJlmfnuNRDs3NvQ7Xcr fileSystem, gfDNZK61iiawfMSBYWL7cLK directory) {
        this.cache = new DiskCache.Builder().directory(directory.path).fileSystem(fileSystem).maxSizeBytes(maxSize).build();
    }
}
