package app.core;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under a mangled name, as the completion type of frames and suspend calls. */
public interface Continuation3 extends Continuation<Object> {
}
