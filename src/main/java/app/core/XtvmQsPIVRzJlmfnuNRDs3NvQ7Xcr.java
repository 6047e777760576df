package app.core;

import okio.FileSystem;
import okio.ForwardingFileSystem;

/** okio's FileSystem under a mangled name: every call goes to the file system it wraps. */
public final class XtvmQsPIVRzJlmfnuNRDs3NvQ7Xcr extends ForwardingFileSystem {
    public XtvmQsPIVRzJlmfnuNRDs3NvQ7Xcr(FileSystem delegate) {
        super(delegate);
    }
}
