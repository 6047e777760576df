package app.core;

/** Scratch buffer of a SampleTable; nothing reads it yet. */
public final class ParsableBuffer {
}
