package app.core;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Kotlin's Charsets under a mangled name: the UTF-8 charset. */
public final class ufe81FyM65CuqoNxv {
    public static final Charset busyNyRPCiEaH4zSYX7sPMFvC = Charsets.UTF_8;

    private ufe81FyM65CuqoNxv() {
    }
}
